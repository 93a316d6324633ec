// Stand-in for the SN ads/event SDK (com.midevio.event, the SNADS companion), not served by Maven Central: the ad networks the SDK's revenue reports name.
package com.midevio.event;

public final class SNEvent {
    private SNEvent() {
    }

    public enum AdPlatform {
        UNKNOWN, CSJ, YLH, KUAISHOU, BQT, SIGMOB, ADMOB, UNITYADS
    }
}
