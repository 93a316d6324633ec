/*
 * A floating widget the user can drag, built from the float_view layout. It wobbles every 5
 * seconds. On release it either treats a small movement as a click for the listener from
 * setmClick, or snaps to the nearer side edge. Dragging is clamped to the parent using the sizes
 * cached in onSizeChanged. The drag fields are shared across touch events and are zeroed on
 * ACTION_UP, so each gesture starts fresh.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.ralrobex.module_main.R;

/**
 * 说明：可拖动的悬浮控件
 */
public class CustomView extends RelativeLayout {
    private final View floatView;
    private final AttributeSet attrs;
    private final Context context;
    /**
     * Not read by any code in this class.
     */
    public int mode = 0;
    private float curX, curY, downX, downY, lastX, lastY;
    private int viewWidth, viewHeight;
    private int parentHeight, parentWidth;
    private View.OnClickListener clickListener;

    public CustomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        floatView = inflate(getContext(), R.layout.float_view, null);
        this.addView(floatView);
        // Starts the wobble loop as soon as the view is constructed.
        shake();
    }

    private void shake() {
        // Rotates 0, 8, -8, 0 degrees over 300 ms. With a repeat count of 3 the wobble plays four
        // times, then shake reposts itself to run again 5 s later.
        ObjectAnimator animator = ObjectAnimator.ofFloat(floatView, "rotation", 0, 8, -8, 0);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(3);
        animator.start();
        this.postDelayed(this::shake, 5 * 1000L);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = this.getWidth();
        viewHeight = this.getHeight();
        // Parent size is captured only when this view's own size changes. If the parent later
        // resizes alone, the clamp bounds keep the old values.
        if (this.getParent() instanceof View) {
            parentWidth = ((View) this.getParent()).getWidth();
            parentHeight = ((View) this.getParent()).getHeight();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //当手指按下的时候
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                //当手指移动的时候
                curX = event.getRawX() - downX;//在获取一次减去x轴偏移量
                curY = event.getRawY() - downY;
                // The first move of a gesture records its position in lastX and lastY. That
                // position is the reference for the click test on release.
                if (lastX == 0 && lastY == 0) {
                    lastX = curX;
                    lastY = curY;
                }
                if (lastX - curX != 0 || lastY - curY != 0) {
                    // X is kept within 0 to parentWidth - viewWidth.
                    if (curX < 0)
                        curX = 0;
                    else if (curX + viewWidth > parentWidth)
                        curX = parentWidth - viewWidth;
                    // Any Y below viewHeight snaps to 0, and the lower limit is parentHeight - 2 *
                    // viewHeight. With a parent height of 1000 and a view height of 100, Y 80
                    // becomes 0 and Y 850 becomes 800.
                    if (curY < viewHeight)
                        curY = 0;
                    else if (curY + viewHeight * 2 > parentHeight)
                        curY = parentHeight - viewHeight * 2;
                    setY(curY);
                    setX(curX);
                }
                return true;
            case MotionEvent.ACTION_UP:
                float viewX = this.getX() + viewWidth / 2;
                // A release counts as a click when the last clamped position is under 50 px from
                // the first move on both axes. A plain tap with no move leaves all four values at
                // 0, so it also counts as a click.
                if (Math.abs(lastX - curX) < 50 && Math.abs(lastY - curY) < 50) {
                    if (null != clickListener) {
                        clickListener.onClick(floatView);
                    }
                } else {
                    // Snaps to the right edge when the view's centre lies past half the parent
                    // width, and to the left edge otherwise. The vertical position is kept.
                    if (viewX > parentWidth / 2) {
                        this.animate()
                                .setInterpolator(new DecelerateInterpolator())
                                .setDuration(300)
                                .x(parentWidth - viewWidth).y(this.getY())
                                .start();
                    } else {
                        this.animate()
                                .setInterpolator(new DecelerateInterpolator())
                                .setDuration(300)
                                .x(0).y(this.getY())
                                .start();
                    }
                }
                // Zeroing these fields makes the next gesture's first ACTION_MOVE record a new
                // reference point.
                lastX = 0;
                lastY = 0;
                curX = 0;
                curY = 0;
                return true;
        }
        // Every event is consumed, including cancel, so touches never reach views behind this one.
        return true;
    }

    /**
     * The listener receives floatView, not this layout, as the clicked view.
     */
    public void setmClick(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
