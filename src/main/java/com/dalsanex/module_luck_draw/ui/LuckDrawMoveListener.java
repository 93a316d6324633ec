/*
 * Moves the highlight frame onto the item picked by an int animation. Each tick measures the item
 * and the frame against the same layout and adds the gap to the frame's current translation, so
 * the result does not depend on where the frame started.
 */
package com.dalsanex.module_luck_draw.ui;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.widget.FrameLayout;

import com.ralrobex.lib_common.util.ViewBoundsUtil;

class LuckDrawMoveListener implements ValueAnimator.AnimatorUpdateListener {
    final LuckDrawAnimationActivity activity;
    final FrameLayout layout;
    final int offset;

    LuckDrawMoveListener(LuckDrawAnimationActivity activity, FrameLayout layout, int offset) {
        this.activity = activity;
        this.layout = layout;
        this.offset = offset;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be a valid index into activity.itemViews.
        int index = (int) animation.getAnimatedValue();
        Rect itemRect = ViewBoundsUtil.getRelativeRect(layout, activity.itemViews[index]);
        Rect strokeRect = ViewBoundsUtil.getRelativeRect(layout, activity.strokeView);
        // Example: translation 10, item left 200, frame left 150 and offset 20 give 10 + 200 - 150
        // - 10 = 50, so the frame lands 10 px left of the item. offset / 2 is integer division, so
        // an offset of 15 gives 7.
        activity.strokeView.setTranslationX(activity.strokeView.getTranslationX() + itemRect.left - strokeRect.left - offset / 2);
        activity.strokeView.setTranslationY(activity.strokeView.getTranslationY() + itemRect.top - strokeRect.top - offset / 2);
    }
}
