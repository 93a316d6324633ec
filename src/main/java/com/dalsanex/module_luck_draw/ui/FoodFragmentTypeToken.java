package com.dalsanex.module_luck_draw.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * TypeToken<HashMap<String, String>> subclass used by ReviewFoodFragment2
 * for deserialization.
 */
class FoodFragmentTypeToken extends TypeToken<HashMap<String, String>> {
    /**
     * Keeps the fragment; the generic supertype alone carries HashMap<String, String> for Gson.
     */
    final ReviewFoodFragment2 fragment;

    FoodFragmentTypeToken(ReviewFoodFragment2 fragment) {
        this.fragment = fragment;
    }
}
