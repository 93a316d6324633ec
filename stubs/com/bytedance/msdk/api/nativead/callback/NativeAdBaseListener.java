// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not served by Maven Central: the base of the native ad listeners (the tree's NativeAdTouchListener extends it).
package com.bytedance.msdk.api.nativead.callback;

public interface NativeAdBaseListener {
}
