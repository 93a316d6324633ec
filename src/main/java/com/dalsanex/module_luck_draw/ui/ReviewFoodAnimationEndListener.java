/*
 * Animation end callback for the food review screen that passes a fixed food name to the
 * fragment's showMakeHint.
 */
package com.dalsanex.module_luck_draw.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ReviewFoodAnimationEndListener extends AnimatorListenerAdapter {

    final ReviewFoodFragment fragment;
    /**
     * Captured when the listener is built, so the hint shows this name whatever the fragment's
     * indexes are at the end.
     */
    final String food;

    ReviewFoodAnimationEndListener(ReviewFoodFragment fragment, String food) {
        this.fragment = fragment;
        this.food = food;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        fragment.showMakeHint(food);
    }
}
