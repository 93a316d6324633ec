package com.weltetro.module_turntable.widget;

import android.animation.ValueAnimator;

class Dialog22AnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final AwardJinBiGetDialog22 owner;

    Dialog22AnimatorUpdateListener(AwardJinBiGetDialog22 dialog) {
        owner = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, or this cast throws. The text is the fixed
        // prefix followed by the current value.
        int curr = (int) animation.getAnimatedValue();
        owner.tvDou.setText("恭喜wd_06" + curr);
    }
}
