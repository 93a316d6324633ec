package com.ralrobex.lib_common.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class KeyboardUtil {

    /** 为获得焦点的输入框弹出软键盘 */
    public static void showKeyboard(View view) {
        // SHOW_IMPLICIT is only a request, so the view should already hold focus or no keyboard
        // may appear.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
