/*
 * Process-wide mutable app state kept in public static fields with no locking; only hideModules
 * sits behind accessors, so reading it never yields null.
 */
package com.ralrobex.beltevio_api;

import com.ralrobex.beltevio_api.bean.AdInfo;
import com.ralrobex.beltevio_api.bean.UpdateBean;

/**
 * 应用内状态映射
 */
public class AppState {

    public static boolean isFirstLaunch = false;
    public static boolean isAgreed = false;
    public static int launchCount = 0;
    public static String lastChannel;
    public static String lastAppId;
    public static String lastVersion;
    public static boolean hasShownSplash = false;
    /** 本次进程是否已打开过启动页 */
    public static boolean splashLaunched = false;
    private static UpdateBean.HideModules hideModules;
    public static AdInfo adInfo;
    public static long timestamp;
    public static final int COUNTDOWN_SECONDS = 60;

    /**
     * When nothing has been set, each call returns a new default HideModules that is not stored,
     * so changes made to it are lost.
     */
    public static UpdateBean.HideModules getHideModules() {
        return hideModules == null ? new UpdateBean.HideModules() : hideModules;
    }

    public static void setHideModules(UpdateBean.HideModules hideModules) {
        AppState.hideModules = hideModules;
    }
}
