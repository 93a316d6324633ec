/*
 * Writes each animated coin value into AwardJinBiGetDialog11's tvDou as the "恭喜wd_06" prefix
 * followed by that number.
 */
package com.weltetro.module_turntable.widget;

import android.animation.ValueAnimator;
import android.util.Log;

class Dialog11AnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final AwardJinBiGetDialog11 owner;

    Dialog11AnimatorUpdateListener(AwardJinBiGetDialog11 dialog) {
        owner = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // ValueAnimator.ofInt produces Integer values, so the cast unboxes to int.
        int curr = (int) animation.getAnimatedValue();
        owner.tvDou.setText("恭喜wd_06" + curr);
        // Logs the TextView's own string form under the tag "TAG".
        Log.i("TAG", "dou" + String.valueOf(owner.tvDou));
    }
}
