/*
 * Runs when the food spin ends. The spin's target index becomes the current choice, and a
 * different random index is drawn for the next spin. Both texts are then updated and moved back
 * into place, and the make hint is shown for the current name.
 */
package com.dalsanex.module_luck_draw.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ReviewFoodSpinEndListener extends AnimatorListenerAdapter {

    final ReviewFoodFragment fragment;

    ReviewFoodSpinEndListener(ReviewFoodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // lastIndex still holds the spin's target here, so it becomes the current selection before
        // a new target is drawn.
        fragment.currentIndex = fragment.lastIndex;

        // 随机选出一个与当前不同的下一个位置
        while (fragment.lastIndex == fragment.currentIndex) {
            fragment.lastIndex = fragment.random.nextInt(fragment.recipeNames.size());
        }

        String currentName = (String) fragment.recipeNames.get(fragment.currentIndex);
        fragment.randomText1.setText(currentName);
        //这里只是显示可能吃的东西，不可作为最终的结果
        fragment.descriptionText.setText((CharSequence) fragment.recipeNames.get(fragment.lastIndex));

        // 恢复两个文本原位置
        fragment.randomText1.setTranslationY(0);
        // With both translations cleared, the next spin starts from the same layout positions.
        fragment.descriptionText.setTranslationY(0);

        fragment.showMakeHint(currentName);
    }
}
