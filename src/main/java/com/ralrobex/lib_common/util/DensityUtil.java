package com.ralrobex.lib_common.util;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to nearest for positive values. For example, 6dp at
        // density 2.75 is 16.5, giving 17px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the system dimen is not found.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /** 倒计时秒数格式化为 mm:ss（满一小时为 HH:mm:ss） */
    public static String formatTime(long seconds) {
        String mmss = DateUtil.padTwoDigits(seconds / 60 % 60) + ":" + DateUtil.padTwoDigits(seconds % 60);
        // For example, 125 gives 02:05 and 3725 gives 01:02:05.
        return seconds >= 3600 ? DateUtil.padTwoDigits(seconds / 3600) + ":" + mmss : mmss;
    }
}
