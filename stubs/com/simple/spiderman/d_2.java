// Stand-in for SpiderMan (com.simple.spiderman, crash viewer; not served by Maven Central): d_2.a(context) installs its crash handler.
package com.simple.spiderman;

import android.content.Context;
import android.util.Log;

public class d_2 {

    /** 安装崩溃处理：记录崩溃信息后交给原来的处理器 */
    public static void a(Context context) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Only logs the crash and passes it on to the previous handler. SpiderMan also shows the
        // crash on a page of its own.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            Log.e("SpiderMan", "crash in " + thread.getName(), error);
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }
}
