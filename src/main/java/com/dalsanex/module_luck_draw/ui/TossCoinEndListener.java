/*
 * Runs when the coin flip finishes. It makes the toss button clickable again and records the
 * result, passing true only when firstStep is 0.
 */
package com.dalsanex.module_luck_draw.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** AnimatorListener for the end of the coin flip in ReviewTossCoinFragment */
class TossCoinEndListener extends AnimatorListenerAdapter {
    final ReviewTossCoinFragment fragment;
    final int firstStep;

    TossCoinEndListener(ReviewTossCoinFragment fragment, int firstStep) {
        this.fragment = fragment;
        this.firstStep = firstStep;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // onAnimationEnd also runs after a cancel, so a cancelled flip still re-enables the button
        // and records a result.
        super.onAnimationEnd(animation);
        fragment.tossButton.setClickable(true);
        fragment.addResult(firstStep == 0);
    }
}
