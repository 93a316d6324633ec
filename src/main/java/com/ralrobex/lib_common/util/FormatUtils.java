package com.ralrobex.lib_common.util;

import java.util.Locale;

/**
 * 数字格式化
 */
public class FormatUtils {

    /** 保留一位小数 */
    public static String formatWithOneDecimal(double value) {
        return String.format(Locale.US, "%.1f", value);
    }

    /** 保留两位小数 */
    public static String formatWithTwoDecimals(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** 千分位分隔（12,345） */
    public static String formatIntWithCommas(int value) {
        return String.format(Locale.US, "%,d", value);
    }
}
