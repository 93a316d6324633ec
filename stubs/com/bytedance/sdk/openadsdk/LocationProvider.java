// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: a location the app may hand the SDK.
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
    double getLatitude();

    double getLongitude();
}
