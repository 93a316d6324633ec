package com.ralrobex.lib_common.util;

/**
 * MainThreadPoster 的另一名称
 */
public class ThreadUtil extends MainThreadPoster {

    /**
     * This is the same as runInBackground and uses the shared cached pool.
     */
    public static void runOnBackground(Runnable runnable) {
        runInBackground(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        runOnMainThread(runnable);
    }
}
