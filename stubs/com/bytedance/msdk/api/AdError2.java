// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not served by Maven Central: an ad error handed to the tree's msdk callback interfaces.
package com.bytedance.msdk.api;

public class AdError2 {
    public final int code;
    public final String message;

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
