/*
 * Turns counts into short display strings, dividing large values and appending a unit string
 * resource.
 */
package com.ralrobex.lib_common.util;

import android.content.Context;

import com.ralrobex.lib_common.R;

public class NumberFormatUtils {


    /**
     * 格式化计数（1.12万）
     *
     * @param context 上下文
     * @param count   计数
     * @return 格式化后的计数
     */
    public static String formatCount(Context context, int count) {
        if (context == null) {
            return "";
        }
        if (count >= 100000000) {
            // Example: 250000000 divides to 2.5, which is formatted with one decimal and followed
            // by R.string.billion.
            return FormatUtils.formatWithOneDecimal((count * 1.0) / 100000000) + context.getString(R.string.billion);
        } else if (count >= 10000) {
            return FormatUtils.formatWithTwoDecimals(count / 10000f) + context.getString(R.string.thousand);
        } else {
            return FormatUtils.formatIntWithCommas(count);
        }
    }

    /**
     * 格式化计数（1.12万）
     *
     * @param context      上下文
     * @param decimalCount 计数
     * @return 格式化后的计数
     */
    public static String formatDecimalCount(Context context, double decimalCount) {
        if (context == null) {
            return "";
        }
        // The cut-off here is 100000, but formatCount uses 10000. So 50000.0 stays a plain
        // two-decimal number, while an int 50000 is divided by 10000.
        if (decimalCount < 100000) {
            return FormatUtils.formatWithTwoDecimals(decimalCount);
        } else {
            return FormatUtils.formatWithOneDecimal(decimalCount / 10000.0) + context.getString(R.string.thousand);
        }
    }
}
