/*
 * Checks input shape only: phone numbers by length and first digit, codes by digit count.
 */
package com.ralrobex.lib_common.util;

import android.text.TextUtils;

public class ValidateUtils {
    /**
     * 是否是手机号
     *
     * @param phoneStr 手机号
     * @return 是否是手机号
     */
    public static boolean isPhoneNumber(String phoneStr) {
        String new_phoneStr = phoneStr.replace(" ", "");
        // The length is counted after removing spaces, but the leading 1 is tested on the string
        // as passed.
        return new_phoneStr.length() == 11 && phoneStr.startsWith("1");
    }

    public static boolean isFourDigitCode(CharSequence code) {
        return !TextUtils.isEmpty(code) && code.length() == 4 && code.toString().matches("[0-9]*");
    }

}
