/*
 * Chains the end of a view animation into the scratch frame animation for
 * GuideScratchCardActivity3, and posts onScratchAnimFinished after a delay derived from the frame
 * count.
 */
package com.beltevio.module_welfare.ui;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.ralrobex.lib_common.util.FrameAnimHelper;

/**
 * 动画结束后播放刮卡帧动画
 */
class GuideAnimEndListener3 implements Animation.AnimationListener {
    final GuideScratchCardActivity3 activity;
    final ImageView imageView;

    GuideAnimEndListener3(GuideScratchCardActivity3 activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Detaches itself so that a later run of the same Animation does not restart the frames.
        animation.setAnimationListener(null);

        FrameAnimHelper.create(imageView, activity.scratchFrames, 12).start();
        // The division truncates: 48 frames gives 48/12 = 4, 4/3 = 1, then 2000 ms, and fewer than
        // 36 frames gives 0 ms.
        activity.cardView1.postDelayed(() -> activity.onScratchAnimFinished(), activity.scratchFrames.length / 12 / 3 * 2 * 1000);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
