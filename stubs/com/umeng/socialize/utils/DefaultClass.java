// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core), not served by Maven Central: the SDK's fallback values.
package com.umeng.socialize.utils;

/** Empty fallbacks: an empty string and an empty byte array. */
public class DefaultClass {
    public static String getString() {
        return "";
    }

    public static byte[] getBytes() {
        return new byte[0];
    }
}
