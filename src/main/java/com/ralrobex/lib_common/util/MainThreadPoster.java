package com.ralrobex.lib_common.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 主线程投递与后台执行
 */
public class MainThreadPoster {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * In a cached pool, idle threads are reused and a new thread starts whenever none is free,
     * with no upper limit.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        HANDLER.removeCallbacks(runnable);
    }

    /** 在主线程执行：已在主线程则立即执行 */
    public static void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable has finished before this call returns; on other threads
        // it is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }

    public static void runInBackground(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }

    public static void execute(Runnable runnable) {
        runInBackground(runnable);
    }
}
