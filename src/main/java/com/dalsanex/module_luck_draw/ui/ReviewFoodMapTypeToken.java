/*
 * Gson type token for a HashMap of string keys to string values; the fragment reference is only
 * stored.
 */
package com.dalsanex.module_luck_draw.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class ReviewFoodMapTypeToken extends TypeToken<HashMap<String, String>> {

    final ReviewFoodFragment fragment;

    ReviewFoodMapTypeToken(ReviewFoodFragment fragment) {
        this.fragment = fragment;
    }
}
