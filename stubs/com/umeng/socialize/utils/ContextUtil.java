// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core), not served by Maven Central: the SDK's context holder.
package com.umeng.socialize.utils;

import android.content.Context;

/** The application context the SDK was given ({@code UMShareAPI.get} sets it). */
public class ContextUtil {
    private static volatile Context sContext;

    public static Context getContext() {
        return sContext;
    }

    public static void setContext(Context context) {
        sContext = context;
    }
}
