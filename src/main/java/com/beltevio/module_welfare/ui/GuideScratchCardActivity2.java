package com.beltevio.module_welfare.ui;

import android.content.res.TypedArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.util.ToastUtils;
import com.beltevio.module_welfare.R;
import com.beltevio.module_welfare.contract.NoviceContract;
import com.beltevio.module_welfare.presenter.NovicePresenterImpl;
import com.beltevio.module_welfare.ui.widget.GuideTipsDialog;
import com.beltevio.module_welfare.ui.widget.ScrapeGuidePopup;
import com.beltevio.module_welfare.ui.widget.ScratchGuideRewardDialogActivity;

import java.util.Collections;
import java.util.List;

/**
 * ------------------------------------------------------------------
 * 新手刮卡引导：点第一张卡片，播放刮卡动画后领取新手奖励
 * ------------------------------------------------------------------
 */
@Route(path = "/welfare/guide_scratch_activity2")
public class GuideScratchCardActivity2 extends BaseActivity implements NoviceContract.NoviceView,
        GuideTipsDialog.DismissListener {
    /**
     * Created in initPresenter and used for the award calls after the scratch animation ends.
     */
    NoviceContract.NovicePresenter presenter;
    private int money;
    View cardView1;
    View cardView2;
    View cardView3;
    /**
     * 刮卡帧动画的各帧
     */
    int[] scratchFrames;
    private ScrapeGuidePopup guidePopup;

    @Override
    protected int getLayoutId() {
        return R.layout.module_welfare_activity_guide_scratch_card2;
    }

    @Override
    protected String getPath() {
        return "scratch_guide";
    }

    @Override
    protected boolean isSupportRxBus() {
        return true;
    }

    @Override
    protected List initPresenter() {
        presenter = new NovicePresenterImpl();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView() {
        // Defaults to 0 when the extra is missing. The same value is shown in the tips dialog and
        // passed on to the reward dialog.
        money = getIntent().getIntExtra("money", 0);
        int reward = getIntent().getIntExtra("reward", 0);
        ((TextView) findViewById(R.id.tv_tips)).setText(getString(R.string.module_welfare_guide_scratch_tips, reward));
        cardView1 = findViewById(R.id.fl_card1);
        cardView2 = findViewById(R.id.fl_card2);
        cardView3 = findViewById(R.id.fl_card3);
        // The TypedArray must be recycled once the ids are copied out. Entries that are not
        // resources read as 0.
        TypedArray frames = getResources().obtainTypedArray(R.array.module_welfare_scratch_frames);
        scratchFrames = new int[frames.length()];
        for (int i = 0; i < scratchFrames.length; i++) {
            scratchFrames[i] = frames.getResourceId(i, 0);
        }
        frames.recycle();
        // The cards stay idle until this dialog is dismissed, which calls onGuideDismissed.
        GuideTipsDialog.create(String.valueOf(money)).show(getSupportFragmentManager(), GuideTipsDialog.class.getSimpleName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (guidePopup != null) {
            guidePopup.dismiss();
        }
    }

    List<View> createCardViews() {
        return new GuideCardViewList2(this);
    }

    /**
     * 提示弹窗关闭后卡片依次入场，提示点击第一张
     */
    @Override
    public void onGuideDismissed() {
        List<View> cardViews = createCardViews();
        for (int i = 0; i < cardViews.size(); i++) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.module_welfare_card_in);
            // Staggers the entrance by 150 ms per card. With three cards, they start at 0, 150 and
            // 300 ms.
            animation.setStartOffset(i * 150L);
            cardViews.get(i).startAnimation(animation);
        }
        bindCardClick();
        // Posted so the popup is anchored after cardView1 has been laid out.
        cardView1.post(() -> {
            guidePopup = ScrapeGuidePopup.create(this);
            guidePopup.showAsDropDown(cardView1);
        });
    }

    void bindCardClick() {
        cardView1.setOnClickListener(v -> {
            // The listener is cleared before handling, so repeated taps cannot start the scratch
            // animation or the award request twice.
            cardView1.setOnClickListener(null);
            handleCardClick();
        });
    }

    void handleCardClick() {
        // guidePopup is assigned only in the runnable posted from onGuideDismissed.
        guidePopup.dismiss();
        startScratchAnim();
    }

    /**
     * 按下动画结束后在第一张卡片上播放刮卡帧动画
     */
    void startScratchAnim() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.module_welfare_card_press);
        animation.setAnimationListener(scratchAnimListener(cardView1.findViewById(R.id.iv_scratch)));
        cardView1.startAnimation(animation);
    }

    Animation.AnimationListener scratchAnimListener(ImageView imageView) {
        return new GuideAnimEndListener2(this, imageView);
    }

    void onScratchAnimFinished() {
        presenter.noviceAward();
    }

    @Override
    public void onNoviceAwardSuccess() {
        // The guide is marked passed on success and on error alike.
        presenter.passNoviceGuide();
        ScratchGuideRewardDialogActivity.start(this, getPath(), money, 0);
    }

    @Override
    public void onNoviceAwardError(String message) {
        ToastUtils.showToast(message);
        presenter.passNoviceGuide();
        finish();
    }

    @Override
    protected void onRxEvent(String event, Object data) {
        super.onRxEvent(event, data);
        // Closes the guide when this bus event arrives. isSupportRxBus returns true so events
        // reach onRxEvent.
        if ("winner_dialog_4_activity_close".equals(event)) {
            finish();
        }
    }
}
