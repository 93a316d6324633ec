package com.ralrobex.lib_common.util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 常用的循环动画（光圈旋转、按钮呼吸）
 */
public class AnimationUtils2 {

    /** 顺时针匀速无限旋转，一圈 duration 毫秒 */
    public static ObjectAnimator rotateClockwise(View view, long duration) {
        return rotate(view, duration, 0f, 360f);
    }

    /** 逆时针匀速无限旋转 */
    public static ObjectAnimator rotateCounterClockwise(View view, long duration) {
        return rotate(view, duration, 360f, 0f);
    }

    /** 按 scales 依次缩放，无限循环 */
    public static ValueAnimator pulseScale(View view, long duration, float... scales) {
        // Each repeat restarts at the first value, so ending with the start value avoids a jump,
        // for example 1f, 1.1f, 1f.
        ValueAnimator animator = ValueAnimator.ofFloat(scales);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            float scale = (float) animation.getAnimatedValue();
            view.setScaleX(scale);
            view.setScaleY(scale);
        });
        // Starts now and never ends. Callers must cancel the returned animator to stop it and
        // release the view.
        animator.start();
        return animator;
    }

    private static ObjectAnimator rotate(View view, long duration, float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", from, to);
        animator.setDuration(duration);
        // Linear timing keeps the speed constant across the seam between repeats.
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        return animator;
    }
}
