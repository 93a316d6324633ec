/*
 * Moves an image back and forth across its parent on both axes and gives it a short wiggle every
 * few seconds. init sets the image, shrinks it to 75%, posts startFloating, schedules the first
 * shake for 2 s later and passes a FloatGuideParams to the report service. startMoving waits until
 * the parent has a size, then starts two endless, reversing, linear translations in animatorSet.
 * GuideShakeListener pauses and resumes that set around each shake. Detaching cancels the set and
 * unregisters the parent layout listener, and a later attach builds the set again.
 */
package com.dalsanex.module_luck_draw.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ralrobex.lib_common.route.ServiceLocator;
import com.dalsanex.module_luck_draw.R;

public class FloatGuideImageView extends AppCompatImageView {

    private static final int DURATION = 5000;

    /**
     * True from startFloating until stopAnimation, and onAttachedToWindow checks it so it does not
     * start a second set on top of a running one.
     */
    private boolean active;

    private boolean autoStart = true;
    private boolean visible = true;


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
        active = true;
        startMoving();
    }

    private void stopAnimation() {
        active = false;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    private void init() {
        setImageResource(R.mipmap.module_luck_draw_ic_walk_main_float);

        setScaleX(0.75f);
        setScaleY(0.75f);
        post(this::startFloating);
        postDelayed(this::shake, 2000);
        ServiceLocator.getReportServiceProvider().report(new FloatGuideParams(this));
    }

    /**
     * Package-private so GuideShakeListener can pause and resume it, and null until startMoving
     * first finds a measured parent.
     */
    AnimatorSet animatorSet;

    /**
     * Kept so onDetachedFromWindow can remove from the parent the same listener that startMoving
     * added.
     */
    private View layoutParent;
    private View.OnLayoutChangeListener layoutListener;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only restarts after floating has already run once, because the first start comes from
        // the runnable posted in init.
        if (animatorSet != null && !active) {
            startFloating();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The drift stops and the parent listener is dropped before the base class detaches.
        stopAnimation();
        if (layoutParent != null) {
            layoutParent.removeOnLayoutChangeListener(layoutListener);
            layoutParent = null;
            layoutListener = null;
        }
        super.onDetachedFromWindow();
    }

    private void startMoving() {
        // Travel distances come from the parent's size, so this checks again every 1 ms until the
        // parent is a View with nonzero width and height.
        if (!(getParent() instanceof View) || ((View) getParent()).getWidth() == 0 || ((View) getParent()).getHeight() == 0) {
            postDelayed(this::startMoving, 1);
            return;
        }

        final int width = getWidth();
        final int height = getHeight();
        final int parentWidth = ((View) getParent()).getWidth();
        final int parentHeight = ((View) getParent()).getHeight();
        // Horizontal travel goes from 0 to parentWidth - width, so with REVERSE and INFINITE the
        // view bounces between the parent's left and right edges.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(this, "translationX", 0, parentWidth - width);
        animatorX.setDuration(DURATION);
        animatorX.setInterpolator(new LinearInterpolator());
        animatorX.setRepeatCount(ValueAnimator.INFINITE);
        animatorX.setRepeatMode(ValueAnimator.REVERSE);
        // For example, a 1000x600 parent and a 200x200 view give 800 px across and 400 px down, so
        // the vertical duration is 5000 * 400 / 800 = 2500 ms and both axes move at 0.16 px/ms;
        // when parentWidth <= width the division is skipped and DURATION is used.
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(this, "translationY", 0, parentHeight - height);
        // Scale the vertical duration so both axes move at about the same speed
        animatorY.setDuration(parentWidth > width
                ? (long) ((float) DURATION * (parentHeight - height) / (parentWidth - width))
                : DURATION);
        animatorY.setInterpolator(new LinearInterpolator());
        animatorY.setRepeatCount(ValueAnimator.INFINITE);
        animatorY.setRepeatMode(ValueAnimator.REVERSE);

        // The listener is given the vertical animator and the view's height as measured at this
        // moment.
        layoutParent = (View) getParent();
        layoutListener = new ParentLayoutChangeListener(this, animatorY, height);
        layoutParent.addOnLayoutChangeListener(layoutListener);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.start();
    }

    /**
     * Rotates 0 to 8 to -8 to 0 degrees in 500 ms and, with a repeat count of 2, plays three times
     * for 1500 ms; it is package-private so GuideShakeListener can post it again.
     */
    final void shake() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 8f, -8f, 0f);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(2);
        animator.addListener(new GuideShakeListener(this));
        animator.start();
    }
}
