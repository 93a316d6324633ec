/*
 * Toggles which coin face is visible as a float rotation animates; only the angle modulo 360
 * matters, so the visible face flips at every quarter-turn boundary between 90 and 270.
 */
package com.dalsanex.module_luck_draw.ui;

import android.animation.ValueAnimator;
import android.view.View;

/** AnimatorUpdateListener for the coin flip in ReviewTossCoinFragment; shows the face matching the rotation angle. */
class CoinFlipUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ReviewTossCoinFragment fragment;

    CoinFlipUpdateListener(ReviewTossCoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float currentValue = (float) animation.getAnimatedValue();
        // The front shows for remainders in [0, 90) or [270, 360) and the back otherwise; for
        // example, 450 gives 90 and shows the back, while 660 gives 300 and shows the front.
        if ((currentValue % 360 >= 0 && currentValue % 360 < 90) || currentValue % 360 >= 270) {
            fragment.frontCoin.setVisibility(View.VISIBLE);
            fragment.backCoin.setVisibility(View.INVISIBLE);
        } else {
            fragment.frontCoin.setVisibility(View.INVISIBLE);
            fragment.backCoin.setVisibility(View.VISIBLE);
        }
    }
}
