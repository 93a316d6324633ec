package com.beltevio.module_step.widget;

import android.animation.ObjectAnimator;
import android.view.View;

// 父布局尺寸变化时，重新设置纵向移动范围
class LayoutChangeListener implements View.OnLayoutChangeListener {
    final FloatGuideImageView view;
    final ObjectAnimator moveY;
    final int height;

    LayoutChangeListener(FloatGuideImageView view, ObjectAnimator moveY, int height) {
        this.view = view;
        this.moveY = moveY;
        this.height = height;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change in height matters. A change in width alone keeps the current range.
        if (bottom - top != oldBottom - oldTop) {
            // The range is 0 to the new height minus height. For example, 1000px minus 120px gives
            // 0..880, so the bottom of the view stops at the bottom edge.
            moveY.setFloatValues(0, bottom - top - height);
        }
    }
}
