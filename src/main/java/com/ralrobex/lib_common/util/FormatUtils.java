package com.ralrobex.lib_common.util;

import android.content.Context;

import java.util.Locale;

/**
 * 数字格式化
 */
public class FormatUtils {

    /** 保留一位小数 */
    public static String formatWithOneDecimal(double value) {
        // Locale.US keeps the dot as decimal separator whatever the device language.
        return String.format(Locale.US, "%.1f", value);
    }

    /** 保留两位小数 */
    public static String formatWithTwoDecimals(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** 整数值不带小数（60.0 → "60"），否则原样（60.5 → "60.5"） */
    public static String floatToString(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }

    /** 千分位分隔（12,345） */
    public static String formatIntWithCommas(int value) {
        // Comma grouping is fixed by Locale.US.
        return String.format(Locale.US, "%,d", value);
    }

    /** 整数金额加千分位（"12345" → "12,345"），带小数或非数字原样返回 */
    public static String formatIntegerString(String value) {
        try {
            // Null, decimals like "12.5" and values beyond int range throw here and come back
            // unchanged.
            return formatIntWithCommas(Integer.parseInt(value));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * 刮卡样式（sp_scrap_style 为 "1"）下的文案：把“刮”的说法换成“翻”
     */
    public static String translateSpecialChars(String text) {
        // Null stays null.
        return text == null ? null : text.replace("刮", "翻");
    }

    /** 资源文案，刮卡样式下经 translateSpecialChars 转换 */
    public static String getTranslatedString(Context context, int resId) {
        String text = context.getString(resId);
        // The style defaults to "0", so the text is unchanged unless "1" was stored.
        return "1".equals(SpHelper.getString(context, "sp_scrap_style", "0")) ? translateSpecialChars(text) : text;
    }
}
