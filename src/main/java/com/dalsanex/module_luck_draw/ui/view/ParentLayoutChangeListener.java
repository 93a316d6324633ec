package com.dalsanex.module_luck_draw.ui.view;

import android.animation.ObjectAnimator;
import android.view.View;

// 父布局尺寸变化时，重新设置纵向移动范围
class ParentLayoutChangeListener implements View.OnLayoutChangeListener {
    final FloatGuideImageView view;
    final ObjectAnimator animatorY;
    final int height;

    ParentLayoutChangeListener(FloatGuideImageView view, ObjectAnimator animatorY, int height) {
        this.view = view;
        this.animatorY = animatorY;
        this.height = height;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change in the parent's height resets the range; a move or a width change keeps
        // the current values.
        if (bottom - top != oldBottom - oldTop) {
            // The view travels from 0 to the parent's height minus its own. For example, a parent
            // of 800 px and a height of 120 gives 0 to 680.
            animatorY.setFloatValues(0, bottom - top - height);
        }
    }
}
