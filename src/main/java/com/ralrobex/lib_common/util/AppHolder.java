/*
 * Keeps one process-wide Application reference, set once at startup and read by any code that
 * needs an application context; reading it before setApplication throws.
 */
package com.ralrobex.lib_common.util;

import android.app.Application;

/**
 * application持有工具
 */
public class AppHolder {

    private static Application application;

    public static void setApplication(Application application) {
        AppHolder.application = application;
    }

    public static Application getApplication() {
        if (application == null) {
            throw new NullPointerException("请在Application中初始化");
        }
        return application;
    }

}
