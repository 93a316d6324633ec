// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core), not served by Maven Central: the share platforms.
package com.umeng.socialize.bean;

/**
 * The platforms the app names: WEIXIN in code; WEIXIN_CIRCLE (WeChat Moments) because the H5 share call
 * passes the platform name as text to {@code SHARE_MEDIA.valueOf(...)}.
 */
public enum SHARE_MEDIA {
    /**
     * There are only two constants, unlike Umeng's enum, which also has QQ, SINA and more. valueOf
     * with any other name throws here.
     */
    WEIXIN,
    WEIXIN_CIRCLE
}
