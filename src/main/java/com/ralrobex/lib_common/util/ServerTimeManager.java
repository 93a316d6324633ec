package com.ralrobex.lib_common.util;

import android.os.SystemClock;

/**
 * 服务器时间：收到服务器时间后按开机时长推算，未收到时为本机时间
 */
public class ServerTimeManager {

    private static final ServerTimeManager INSTANCE = new ServerTimeManager();

    private long serverMillis;
    private long elapsedAtSync;

    public static ServerTimeManager getInstance() {
        return INSTANCE;
    }

    /** 记下服务器时间（秒） */
    public synchronized void setServerTime(long serverSeconds) {
        serverMillis = serverSeconds * 1000L;
        elapsedAtSync = SystemClock.elapsedRealtime();
    }

    /** 当前的服务器时间（毫秒） */
    public synchronized long getServerTime() {
        // Zero means no server time yet, so setServerTime(0) also falls back to device time.
        if (serverMillis == 0) {
            return System.currentTimeMillis();
        }
        // Uptime ignores clock changes, so a sync of 1000 s at uptime 5000 ms, read at uptime 8000
        // ms, gives 1003000.
        return serverMillis + SystemClock.elapsedRealtime() - elapsedAtSync;
    }
}
