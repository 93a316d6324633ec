// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: the ad manager, handing out stand-in loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

final class StandInAdManager implements TTAdManager {
    @Override
    public TTAdNative createAdNative(Context context) {
        return new StandInAdNative(context);
    }

}
