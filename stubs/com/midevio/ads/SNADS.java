// Stand-in for the SN ads SDK (com.midevio.ads.SNADS), not served by Maven Central: placement-id mapping and ad show/click reports; nothing is sent or counted.
package com.midevio.ads;

import android.content.Context;
import android.view.View;

import com.midevio.event.SNEvent;

/**
 * The real SDK maps the server's ad ids to mediation placement ids and reports shown/clicked ads
 * (with their price) to its own server. Here a placement id is the ad id itself and the reports go
 * nowhere.
 */
public final class SNADS {
    private SNADS() {
    }

    public static void initSDK(Context context, String userId, String appId) {
    }

    public static void setUserId(String userId) {
    }

    public static String getNativePlacementId(int id) {
        return String.valueOf(id);
    }

    public static String getInterstitialPlacementId(int id) {
        return String.valueOf(id);
    }

    public static String getSplashPlacementId(int id) {
        return String.valueOf(id);
    }

    public static String getRewardVideoPlacementId(int id) {
        return String.valueOf(id);
    }

    /** Ad shown report: the ad's view (may be null), its network, its placement/seat id and its ECPM. */
    public static void showAd(View view, SNEvent.AdPlatform platform, String placementId, double ecpm) {
    }

    /** Ad clicked report: the ad's network and placement/seat id. */
    public static void clickAd(SNEvent.AdPlatform platform, String placementId) {
    }
}
