/*
 * Custom image view that shows the walk float icon at 0.75 scale and drifts it across its parent,
 * bouncing between the edges on both axes, with a short wobble two seconds after creation and an
 * exposure report sent from the constructor. Floating starts from a post and retries every
 * millisecond until the parent View has a size; detaching cancels the AnimatorSet and reattaching
 * starts the same set again.
 */
package com.beltevio.module_step.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ralrobex.lib_common.route.ServiceLocator;
import com.beltevio.module_step.R;

/**
 * 步数浮标引导图
 */
public class FloatGuideImageView extends AppCompatImageView {
    private boolean autoStart = true;
    /**
     * True while the set should run; onAttachedToWindow restarts the set only when this is false.
     */
    private boolean running;
    private boolean autoRotate = true;
    private static final int animDuration = 5000;
    AnimatorSet animatorSet;

    public FloatGuideImageView(Context context) {
        this(context, null);
    }

    public FloatGuideImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatGuideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void startFloating() {
        running = true;
        startTranslation();
    }

    private void stopFloating() {
        running = false;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    private void init() {
        setImageResource(R.mipmap.module_step_ic_walk_main_float);
        setScaleX(0.75f);
        setScaleY(0.75f);

        // post defers startFloating until the view is attached and the pending layout has run.
        post(this::startFloating);

        postDelayed(this::wobble, 2000);

        // 曝光上报
        ServiceLocator.getReportServiceProvider().report(new FloatGuideGiftMap(this));
    }


    // 开始移动，父布局尺寸未就绪时稍后重试
    private void startTranslation() {
        // Retries every 1 ms while the parent is not a View or has zero width or height, since the
        // travel distances come from its size.
        if (!(getParent() instanceof View)
                || ((View) getParent()).getWidth() == 0
                || ((View) getParent()).getHeight() == 0) {
            postDelayed(this::startTranslation, 1);
            return;
        }

        int width = getWidth();
        int height = getHeight();
        int parentWidth = ((View) getParent()).getWidth();
        int parentHeight = ((View) getParent()).getHeight();

        // Linear travel from 0 to parentWidth - width, reversed on every repeat, so the icon
        // bounces between left and right edges without end.
        ObjectAnimator moveX = ObjectAnimator.ofFloat(this, "translationX", 0, parentWidth - width);
        moveX.setDuration(animDuration);
        moveX.setInterpolator(new LinearInterpolator());
        moveX.setRepeatCount(ObjectAnimator.INFINITE);
        moveX.setRepeatMode(ObjectAnimator.REVERSE);

        ObjectAnimator moveY = ObjectAnimator.ofFloat(this, "translationY", 0, parentHeight - height);
        // Scales the Y duration so both axes move at one speed: parent 1000x600 and icon 100x100
        // give 900 px across in 5000 ms and 500 px down in 5000 * 500 / 900, about 2777 ms; a
        // parent no wider than the icon keeps 5000 ms and avoids dividing by zero.
        moveY.setDuration(parentWidth > width
                ? (long) ((float) animDuration * (parentHeight - height) / (parentWidth - width))
                : animDuration);
        moveY.setInterpolator(new LinearInterpolator());
        moveY.setRepeatCount(ObjectAnimator.INFINITE);
        moveY.setRepeatMode(ObjectAnimator.REVERSE);


        ((View) getParent()).addOnLayoutChangeListener(new LayoutChangeListener(FloatGuideImageView.this, moveY, height));

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(moveX, moveY);
        animatorSet.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animatorSet != null && !running) {
            running = true;
            animatorSet.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // running goes false here, which lets onAttachedToWindow restart the same set.
        stopFloating();
        super.onDetachedFromWindow();
    }

    final void wobble() {
        // Swings 0°, 8°, -8°, 0° over 500 ms; a repeat count of 2 plays it three times, 1.5 s in
        // all.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 8f, -8f, 0f);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(2);
        animator.addListener(new FloatGuideAnimatorListener(this));
        animator.start();
    }
}
