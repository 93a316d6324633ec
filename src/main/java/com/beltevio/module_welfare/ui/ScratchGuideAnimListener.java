/*
 * When the guide animation ends, shows the scratch guide only while the activity's guideStep is 1;
 * at any other step the end is ignored.
 */
package com.beltevio.module_welfare.ui;

import android.view.animation.Animation;

import com.app.hubert.guide.b.a_2;

/**
 * 刮卡页面引导动画监听器
 */
class ScratchGuideAnimListener extends a_2 {
    final ScratchCardActivity2 activity;

    ScratchGuideAnimListener(ScratchCardActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if(activity.guideStep == 1) {
            activity.showScratchGuide();
        }
    }
}
