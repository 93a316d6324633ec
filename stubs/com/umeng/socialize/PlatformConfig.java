// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core), not served by Maven Central: platform keys.
package com.umeng.socialize;

/** Keeps the WeChat keys and the file provider authority the app sets; nothing is sent anywhere. */
public class PlatformConfig {
    private static volatile String sWeixinId;
    private static volatile String sWeixinSecret;
    private static volatile String sWXFileProvider;

    public static void setWeixin(String appId, String appSecret) {
        sWeixinId = appId;
        sWeixinSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        sWXFileProvider = authority;
    }
}
