// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: why a splash ad closed.
package com.bytedance.sdk.openadsdk;

public interface CSJSplashCloseType {
    int CLICK_SKIP = 1;
    int COUNT_DOWN_OVER = 2;
    int CLICK_JUMP = 3;
    int VIDEO_PLAYER_COMPLETE = 4;
}
