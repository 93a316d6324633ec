// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core), not served by Maven Central: sign-in and share entry point.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * No WeChat here: nothing is signed in or shared unless a test said so. getPlatformInfo reports
 * onCancel and a share reports onCancel, asynchronously on the main thread, unless a test set the
 * next answer with {@link #setNextAuthResult}, {@link #setNextAuthError} or {@link #setNextShareResult}
 * (each used once). isInstall is false unless a test called {@link #setInstalled}.
 */
public class UMShareAPI {
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;

    private static volatile UMShareAPI sInstance;

    private static Map<String, String> sNextAuthData;
    private static Throwable sNextAuthError;
    private static Boolean sNextShareResult;
    private static volatile boolean sInstalled;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        if (context != null) {
            ContextUtil.setContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        if (sInstance == null) {
            synchronized (UMShareAPI.class) {
                if (sInstance == null) {
                    sInstance = new UMShareAPI();
                }
            }
        }
        return sInstance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return sInstalled;
    }

    /** Asks the platform for the user's profile: onCancel unless a test set the next answer. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> data;
        final Throwable error;
        synchronized (UMShareAPI.class) {
            data = sNextAuthData;
            error = sNextAuthError;
            sNextAuthData = null;
            sNextAuthError = null;
        }
        if (listener == null) {
            return;
        }
        onMain(() -> {
            if (data != null) {
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            } else if (error != null) {
                listener.onError(platform, ACTION_GET_PROFILE, error);
            } else {
                listener.onCancel(platform, ACTION_GET_PROFILE);
            }
        });
    }

    /** Forgets the platform's authorization; none is kept here, so the delete completes with no data. */
    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        onMain(() -> listener.onComplete(platform, ACTION_DELETE, Collections.<String, String>emptyMap()));
    }

    /** Called by {@link ShareAction#share()}: onCancel unless a test set the next answer. */
    void share(final SHARE_MEDIA platform, final UMShareListener listener) {
        final Boolean result;
        synchronized (UMShareAPI.class) {
            result = sNextShareResult;
            sNextShareResult = null;
        }
        if (listener == null) {
            return;
        }
        onMain(() -> {
            if (result == null) {
                listener.onCancel(platform);
            } else if (result) {
                listener.onResult(platform);
            } else {
                listener.onError(platform, new Throwable("share failed"));
            }
        });
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    // ---- test hooks ----

    /** The next getPlatformInfo completes with this user data (a copy); null clears. */
    public static void setNextAuthResult(Map<String, String> data) {
        synchronized (UMShareAPI.class) {
            sNextAuthData = data == null ? null : new HashMap<>(data);
            sNextAuthError = null;
        }
    }

    /** The next getPlatformInfo reports onError with this throwable; null clears. */
    public static void setNextAuthError(Throwable error) {
        synchronized (UMShareAPI.class) {
            sNextAuthError = error;
            sNextAuthData = null;
        }
    }

    /** The next share reports onResult (true) or onError (false). */
    public static void setNextShareResult(boolean success) {
        synchronized (UMShareAPI.class) {
            sNextShareResult = success;
        }
    }

    /** What isInstall answers from now on (false by default). */
    public static void setInstalled(boolean installed) {
        sInstalled = installed;
    }

    /** Clears every hook above. */
    public static void resetTestHooks() {
        synchronized (UMShareAPI.class) {
            sNextAuthData = null;
            sNextAuthError = null;
            sNextShareResult = null;
            sInstalled = false;
        }
    }
}
