package com.ralrobex.lib_common.util;

import android.content.Context;

/**
 * 服务端时间换算
 */
public class TimeDifferenceUtils {

    /** 服务端时间戳（秒）换算为本地毫秒时间 */
    public static long serviceToLocalTime(Context context, long serverSeconds) {
        // This only converts units, so 90 s becomes 90000 ms, and no offset is applied.
        return serverSeconds * 1000L;
    }
}
