/*
 * Keeps a single shared foreground/background marker in a singleton. It starts at
 * STATUS_BACKGROUND (-1) until setStatus is called. isBackground compares only against -1, so any
 * other stored value counts as not background. restartToSplash relaunches the splash screen in a
 * cleared task.
 */
package com.ralrobex.lib_common;

import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.util.LogUtil;

public class AppStatus {

    private static final AppStatus INSTANCE = new AppStatus();
    public static final int STATUS_FOREGROUND = 1;
    public static final int STATUS_BACKGROUND = -1;

    private int status = -1;

    private AppStatus() {

    }

    public static AppStatus getInstance() {
        return INSTANCE;
    }


    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void restartToSplash() {
        RouteNavigator.navigateToSplashClearTask("");
    }

    public boolean isBackground() {
        LogUtil.debug(" ----- check App status " + getInstance().getStatus());
        return getInstance().getStatus() == STATUS_BACKGROUND;
    }

}
