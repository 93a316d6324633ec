// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core), not served by Maven Central: the SDK's log texts.
package com.umeng.socialize.utils;

/** The messages the cache code logs. */
public class UmengText {
    public static class CACHE {
        public static final String SD_NOT_FOUNT = "no SD card found, using the internal cache directory";
    }

    public static class IMAGE {
        public static final String READ_IMAGE_ERROR = "could not read the image file";
        public static final String CLOSE = "could not close the image streams";
    }
}
