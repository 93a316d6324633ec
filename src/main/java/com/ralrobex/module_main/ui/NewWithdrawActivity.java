/*
 * Shows the withdrawal screen: the total amount, a list of cash-out tiers and a red-envelope
 * animation that flies into the total. initView asks the presenter for the list. onCashOutList
 * fills the views, attaches the click handlers that use that data, starts the animation after
 * layout and loads a full-screen ad. Tapping the banner or the withdraw button leaves at once if
 * an account is bound; otherwise a tips dialog submits a withdrawal, and onWithdrawDone then
 * leaves through finishWithdraw.
 */
package com.ralrobex.module_main.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_base.widget.ConfirmDialog;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.lib_common.util.ViewUtils;
import com.ralrobex.module_main.R;
import com.ralrobex.module_main.mvp.contract.WithdrawContract;
import com.ralrobex.module_main.mvp.presenter.WithdrawPresenter;
import com.ralrobex.module_main.ui.adapter.CashOutAdapter;
import com.ralrobex.module_main.ui.widget.WechatTipsDialog;
import com.ralrobex.beltevio_api.bean.main.CashOutListBean;
import com.provider.lib_provider.common_ad.listener.FullScreenAdListener;

import java.util.Collections;
import java.util.List;

@Route(path = "/main/new_withdraw_activity")
public class NewWithdrawActivity extends BaseActivity implements WithdrawContract.View {
    private TextView totalMoney;
    private CashOutAdapter adapter;
    private ImageView bannerImage;
    private ImageView withdrawImage;
    private WithdrawContract.Presenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_activity_new_withdraw;
    }

    @Override
    protected List initPresenter() {
        presenter = new WithdrawPresenter();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView() {
        totalMoney = findViewById(R.id.tv_money);
        // Shows a fixed rules text in a dialog with no confirm action.
        findViewById(R.id.tv_rule).setOnClickListener((View v) ->
                ConfirmDialog.create(v.getContext())
                        .setDialogTitle("提现规则")
                        .setContent("所有提现档位分批次提现，一次固定 0.3 元，每次提现需要满足阶梯条件即可随时到账！")
                        .show()
        );
        bannerImage = findViewById(R.id.iv_banner);
        withdrawImage = findViewById(R.id.iv_withdraw);
        adapter = new CashOutAdapter();
        RecyclerView rv = findViewById(R.id.rv_withdraw_list);
        rv.setAdapter(adapter);
        presenter.cashOutList();
    }

    @Override
    public void onCashOutList(CashOutListBean data) {
        totalMoney.setText(data.total);
        adapter.submitList(data.cashOutList);
        // The click handlers are set only here, so taps do nothing before the list arrives; each
        // new response rebinds them to the latest data.
        bannerImage.setOnClickListener((View v) -> {
            onBannerClick(data, v);
        });
        withdrawImage.setOnClickListener((View v) -> {
            onWithdrawClick(data, v);
        });
        // Posting defers the animation until the views have been laid out, because it needs their
        // positions and sizes.
        totalMoney.postDelayed(() ->  startEnvelopeAnimation(),
                1);
        // 全屏广告
        ServiceLocator.getCommonAdProvider().loadFullScreenAd(data.walletSceneId, this, new FullScreenAdListener() {
            @Override
            public void onError() {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showWithdrawError(String errMsg) {
        // Confirming re-requests the list, and a successful response comes back through
        // onCashOutList.
        ConfirmDialog.create(this)
                .setDialogTitle(getString(R.string.tips))
                .setContent(errMsg)
                .setConfirmButtonText(getString(R.string.click_retry))
                .setConfirmClickListener(v -> retryCashOutList(v))
                .show();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected String getPath() {
        return "newWithdraw";
    }

    private void retryCashOutList(View v) {
        presenter.cashOutList();
    }

    private void onBannerClick(CashOutListBean data, View v) {
        // The banner and the withdraw button behave the same: only the string "1" counts as a
        // bound account.
        checkBindAccount("1".equals(data.bindAccount));
    }

    private void onWithdrawClick(CashOutListBean data, View v) {
        checkBindAccount("1".equals(data.bindAccount));
    }

    private void startEnvelopeAnimation() {
        final CardView containerLayout = findViewById(R.id.cv_content);
        final ImageView redEnvelope1 = findViewById(R.id.iv_red_envelope1);
        final ImageView redEnvelope2 = findViewById(R.id.iv_red_envelope2);
        final ImageView redEnvelope3 = findViewById(R.id.iv_red_envelope3);

        // Translations are reset so a repeated run starts each envelope from its resting place.
        redEnvelope1.setTranslationX(0);
        redEnvelope1.setTranslationY(0);
        redEnvelope2.setTranslationX(0);
        redEnvelope2.setTranslationY(0);
        redEnvelope3.setTranslationX(0);
        redEnvelope3.setTranslationY(0);

        Rect rect = ViewUtils.getLocationRect(containerLayout, redEnvelope1);
        Rect rect2 = ViewUtils.getLocationRect(containerLayout, totalMoney);
        LogUtil.log("获取到的位置" + rect + "  " + rect2);

        // The offset moves envelope 1's centre onto the centre of totalMoney. Example: envelope
        // top 100 and height 40, money top 400 and height 60 give 400 − 100 + 30 − 20 = 310.
        // Envelopes 2 and 3 reuse the same offsets, which assumes all three share envelope 1's
        // position and size.
        int moveToBottomY = rect2.top - rect.top + totalMoney.getHeight() / 2 - redEnvelope1.getHeight() / 2;
        int moveToBottomX = rect2.left - rect.left + totalMoney.getWidth() / 2 - redEnvelope1.getWidth() / 2;

        redEnvelope1.setVisibility(View.VISIBLE);
        redEnvelope2.setVisibility(View.VISIBLE);
        redEnvelope3.setVisibility(View.VISIBLE);
        long amount = 1000;

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(redEnvelope1, "translationX", 0, moveToBottomX).setDuration(amount);
        int finalMoveToBottomX = moveToBottomX;
        animator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                redEnvelope1.setVisibility(View.INVISIBLE);
            }
        });
        animator1.start();
        ObjectAnimator.ofFloat(redEnvelope1, "translationY", 0, moveToBottomY).setDuration(amount).start();
        int finalMoveToBottomY = moveToBottomY;
        // Envelopes 2 and 3 start 100 ms and 200 ms later, so the three fly in a staggered line.
        redEnvelope2.postDelayed(() ->
        animateEnvelopeOut(redEnvelope2, finalMoveToBottomX, amount, finalMoveToBottomY)
        , 100);
        redEnvelope3.postDelayed(() ->
                animateEnvelopeAndShowHand(redEnvelope3, finalMoveToBottomX, amount, finalMoveToBottomY)
                , 200);
    }

    private void animateEnvelopeOut(final ImageView e, int moveToBottomX, long amount, int moveToBottomY) {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(e, "translationX", 0, moveToBottomX).setDuration(amount);
        animator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                e.setVisibility(View.INVISIBLE);
            }
        });
        animator1.start();
        ObjectAnimator.ofFloat(e, "translationY", 0, moveToBottomY).setDuration(amount).start();
    }

    /**
     * Like animateEnvelopeOut, but once the last envelope arrives the total pulses from 1× to 1.4×
     * and back over 500 ms, and the hand animation appears when the pulse ends.
     */
    private void animateEnvelopeAndShowHand(final ImageView e, int moveToBottomX, long amount, int moveToBottomY) {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(e, "translationX", 0, moveToBottomX).setDuration(amount);
        animator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                e.setVisibility(View.INVISIBLE);
                ValueAnimator animator = ValueAnimator.ofFloat(1f, 1.4f, 1f).setDuration(500);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        totalMoney.setScaleX(value);
                        totalMoney.setScaleY(value);
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        findViewById(R.id.hand_lottie_view).setVisibility(View.VISIBLE);
                    }
                });
                animator.start();
            }
        });
        animator1.start();
        ObjectAnimator.ofFloat(e, "translationY", 0, moveToBottomY).setDuration(amount).start();
    }

    /**
     * A bound account leaves for the withdrawal home page right away; otherwise confirming the
     * tips dialog submits a withdrawal, and the page waits for onWithdrawDone.
     */
    private void checkBindAccount(boolean isBind) {
        if (isBind) {
            finishWithdraw();
        } else {
            WechatTipsDialog.newInstance()
                    .setOnConfirmClickListener((View v) -> onTipsConfirm(v))
                    .show(getSupportFragmentManager(), WechatTipsDialog.class.getCanonicalName());
        }
    }

    private void onTipsConfirm(View v) {
        presenter.submitWithdraw();
    }

    @Override
    public void onWithdrawDone() {
        finishWithdraw();
    }

    /**
     * Opens the withdrawal home page with this page's path and closes this page.
     */
    private void finishWithdraw() {
        RouteNavigator.toWithdrawHome(NewWithdrawActivity.this.getPath());
        this.finish();
    }
}
