// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not served by Maven Central: the base of the ad callbacks (the tree's SplashAdListener and FullScreenAdListener extend it).
package com.bytedance.msdk.internal.callback;

public interface AdCallbackBase {
}
