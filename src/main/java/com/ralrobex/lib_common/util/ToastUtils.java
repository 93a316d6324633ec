package com.ralrobex.lib_common.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast 工具，可在任意线程调用
 */
public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToast(String msg) {
        show(msg, Toast.LENGTH_SHORT, false);
    }

    public static void show(String msg) {
        showToast(msg);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG, false);
    }

    public static void showBottomToast(String msg) {
        show(msg, Toast.LENGTH_SHORT, true);
    }

    private static void show(final String msg, final int duration, final boolean bottom) {
        // Null or empty messages show nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Runnable task = () -> {
            // The toast is built with the application context, so it holds no activity.
            Toast toast = Toast.makeText(AppHolder.getApplication(), msg, duration);
            // It is centred unless a bottom toast is requested, which keeps the system default
            // position.
            if (!bottom) {
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.show();
        };
        // Toasts are created on the main thread, and calls from other threads are posted to it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
