/*
 * Receives ValueAnimator updates and writes "恭喜wd_06" plus the current coin value into
 * AwardJinBiGetDialog12's tvDou.
 */
package com.weltetro.module_turntable.widget;

import android.animation.ValueAnimator;
import android.util.Log;

class Dialog12AnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final AwardJinBiGetDialog12 owner;

    Dialog12AnimatorUpdateListener(AwardJinBiGetDialog12 dialog) {
        owner = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // ValueAnimator.ofInt yields Integer values, so the cast unboxes to int.
        int curr = (int) animation.getAnimatedValue();
        owner.tvDou.setText("恭喜wd_06" + curr);
        // Logs the TextView object's string form, not the number, under the tag "TAG".
        Log.i("TAG", "dou" + String.valueOf(owner.tvDou));
    }
}
