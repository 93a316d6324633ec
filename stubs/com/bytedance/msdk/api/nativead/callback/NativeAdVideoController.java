// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not served by Maven Central: the video controller of a native ad (a type the tree's NativeAdInfo names).
package com.bytedance.msdk.api.nativead.callback;

public interface NativeAdVideoController {
}
