package com.beltevio.module_welfare.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltevio.module_welfare.R;

import java.util.List;

/**
 * ------------------------------------------------------------------
 * 翻卡样式的新手引导：点击第一张卡片先翻开，其余同 {@link GuideScratchCardActivity2}
 * ------------------------------------------------------------------
 */
@Route(path = "/welfare/guide_scratch_activity3")
public class GuideScratchCardActivity3 extends GuideScratchCardActivity2 {
    View overlayView;

    @Override
    protected int getLayoutId() {
        return R.layout.module_welfare_activity_guide_scratch_card3;
    }

    @Override
    protected void initView() {
        super.initView();
        // Looked up after super.initView(), which has already shown the tips dialog.
        overlayView = findViewById(R.id.v_overlay);
    }

    @Override
    List<View> createCardViews() {
        return new GuideCardViewList3(this);
    }

    @Override
    void bindCardClick() {
        // Replaces the parent's click binding for the flip-style card.
        cardView1.setOnClickListener(new OnceClickListener3(this));
    }

    /**
     * 先翻开第一张卡片，翻开后播放刮卡动画
     */
    @Override
    void startScratchAnim() {
        // Rotates from 180° to 360° over 600 ms, turning the first card face up. The parent's
        // scratch animation starts only once the flip ends.
        ValueAnimator animator = ValueAnimator.ofFloat(180f, 360f);
        animator.setDuration(600);
        animator.addUpdateListener(new CardFlipListener3(this, cardView1.findViewById(R.id.fl_card_front),
                cardView1.findViewById(R.id.iv_card_back), true));
        animator.addListener(new GuideAnimatorEndListener3(this));
        animator.start();
    }

    void onFlipFinished() {
        // Calls super explicitly; calling startScratchAnim() here would restart the flip.
        super.startScratchAnim();
    }

    @Override
    Animation.AnimationListener scratchAnimListener(ImageView imageView) {
        return new GuideAnimEndListener3(this, imageView);
    }
}
