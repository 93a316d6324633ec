package com.beltevio.module_welfare.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.beltevio_api.bean.AppCardBean;
import com.ralrobex.beltevio_api.bean.CardRecordBean;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;
import com.beltevio.module_welfare.R;
import com.beltevio.module_welfare.ui.widget.ScratchPulseGuidePopup;

import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * ------------------------------------------------------------------
 * 翻卡样式的刮刮卡页面：点击卡片翻开领取奖励，其余同 {@link ScratchCardActivity2}
 * ------------------------------------------------------------------
 */
@Route(path = "/welfare/scratch_card3")
public class ScratchCardActivity3 extends ScratchCardActivity2 {
    /**
     * 卡片状态：1 入场中，2 翻开中，3 已翻开
     */
    int state;
    /**
     * 可以提交翻卡的卡片记录，卡片入场后才有
     */
    AppCardBean scratchRecord;
    /**
     * Fields used by showCard, which runs from the parent's card load.
     */
    View overlayView;
    private View frontView;
    private View backView;
    /**
     * A separate popup from the parent's private guidePopup. Each class dismisses its own in
     * onDestroy.
     */
    private ScratchPulseGuidePopup guidePopup;

    @Override
    protected int getLayoutId() {
        return R.layout.module_welfare_activity_scratch_card3;
    }

    @Override
    protected void initView() {
        // Assigned before super.initView(), which starts the card load whose result reaches
        // showCard below.
        overlayView = findViewById(R.id.v_overlay);
        frontView = findViewById(R.id.fl_card_front);
        backView = findViewById(R.id.iv_card_back);
        super.initView();
    }

    @Override
    String cardStyle() {
        return "1";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (guidePopup != null) {
            guidePopup.dismiss();
        }
    }

    /**
     * 卡背朝上入场，入场后可点击翻开
     */
    @Override
    void showCard(AppCardBean appCard) {
        ((TextView) findViewById(R.id.tv_reward)).setText(appCard.reward);
        // Stays null until the entrance animation ends.
        scratchRecord = null;
        // The card enters face down: the front is turned 180° and hidden, and the back is visible.
        // The flip then runs from 180° to 360°.
        frontView.setRotationY(180f);
        frontView.setAlpha(0f);
        overlayView.setAlpha(0f);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new ScratchCard3ClickListener(this));
        // State 1 while entering, 2 while flipping, 3 once flipped.
        state = 1;
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.module_welfare_card_in);
        animation.setAnimationListener(new ScratchCard3AnimationListener(this));
        cardView.startAnimation(animation);
    }

    void handleAnimationEnd() {
        scratchRecord = currentCard;
        // Same placement as the parent's guide: the negative height offset lays the popup over the
        // card.
        guidePopup = ScratchPulseGuidePopup.create(this, cardView.getHeight());
        guidePopup.showAsDropDown(cardView, 0, -cardView.getHeight());
    }

    void onScratchClicked() {
        // guidePopup is assigned in handleAnimationEnd, after the entrance animation.
        guidePopup.dismiss();
        state = 2;
        ValueAnimator animator = ValueAnimator.ofFloat(180f, 360f);
        animator.setDuration(600);
        animator.addUpdateListener(new FlipAnimationListener(this, frontView, backView, true));
        animator.addListener(new ScratchCard3AnimatorListener(this));
        animator.start();
    }

    void handleAnimatorEnd() {
        state = 3;
        // The record request and the flip finish in either order. The reward is shown by whichever
        // finishes last: here when the record came first, otherwise in onCardRecordLoaded.
        if (cardRecord != null) {
            showReward();
        }
    }

    @Override
    public void onCardRecordLoaded(CardRecordBean record) {
        cardRecord = record;
        // If the flip is still running, handleAnimatorEnd shows the reward when it ends.
        if (state == 3) {
            showReward();
        }
    }

    @Override
    AdStatusListener closeAdListener(Disposable timeout) {
        return new AdLoadCallback(this, timeout);
    }

    @Override
    AdStatusListener nextCardAdListener() {
        return new ScratchCard3AdCallback(this);
    }

    @Override
    Map<String, String> bigCardParams() {
        return new ScratchCard3BigCardParams(this);
    }

    @Override
    Map<String, String> smallCardParams() {
        return new ScratchCard3SmallCardParams(this);
    }

    @Override
    Map<String, String> successPopParams() {
        return new ScratchCard3SuccessPopParams(this);
    }

    @Override
    Map<String, String> backParams() {
        return new CardBackStats(this);
    }

    @Override
    Map<String, String> imeiPopParams() {
        return new ScratchCard3ImeiPopParams(this);
    }

    @Override
    Map<String, String> imeiOkParams() {
        return new ScratchCard3ImeiOkParams(this);
    }

    @Override
    Map<String, String> imeiRefuseParams() {
        return new ScratchCard3ImeiRefuseParams(this);
    }

    @Override
    Map<String, String> authorizeParams() {
        return new ScratchCard3AuthorizeParams(this);
    }

    @Override
    Map<String, String> setupGoParams() {
        return new ScratchCard3SetupGoParams(this);
    }

    @Override
    Map<String, String> setupCloseParams() {
        return new ScratchCard3SetupCloseParams(this);
    }
}
