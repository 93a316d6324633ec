/*
 * Gson type token whose subclassing captures Map<String, List<String>> at runtime, so JSON can be
 * parsed into that generic type.
 */
package com.ralrobex.module_main.ui.widget;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * JSON 类型标记
 */
class SignedRewardTypeToken extends TypeToken<Map<String, List<String>>> {

    final SignedRewardActivity3 activity;

    SignedRewardTypeToken(SignedRewardActivity3 activity) {
        this.activity = activity;
    }
}
