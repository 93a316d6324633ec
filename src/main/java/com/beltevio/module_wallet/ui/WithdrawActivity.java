package com.beltevio.module_wallet.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hubert.guide.a.g_2;
import com.google.gson.Gson;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.config.PrefKeys;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.DensityUtil;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.lib_um.share.ShareHelper;
import com.ralrobex.beltevio_api.bean.WithdrawBean;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawGetCoinBean;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawIndexBean;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawProgressBean;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.beltevio.module_wallet.R;
import com.beltevio.module_wallet.contract.WithdrawContract;
import com.beltevio.module_wallet.presenter.WithdrawPresenter;
import com.beltevio.module_wallet.ui.adapter.WithdrawListAdapter;
import com.beltevio.module_wallet.ui.widget.ReceiveRedEnvelopeDialogActivity;

import java.util.Collections;
import java.util.List;

/**
 * 每日提现：金币余额、提现进度、选择档位提现、领金币红包
 */
@Route(path = "/wallet/activity_withdraw")
public class WithdrawActivity extends BaseActivity implements WithdrawContract.View2 {

    private WithdrawContract.Presenter presenter;
    private WithdrawListAdapter adapter;
    private WithdrawIndexBean indexBean;
    private TextView coinText;
    private TextView moneyText;
    private ProgressBar withdrawProgressBar;
    private TextView progressText;
    private ImageView giftView;
    private RecyclerView withdrawList;
    /**
     * Set on the first successful index load. onResume loads the index every time, but the ad is
     * shown only once per activity instance.
     */
    private boolean adShown;
    private g_2 guide;
    /**
     * While true, back presses are swallowed. onGuideRemoved clears it when step two cannot be
     * shown.
     */
    boolean isGuideShowing;

    @Override
    protected int getLayoutId() {
        return R.layout.module_wallet_activity_withdraw;
    }

    @Override
    protected List initPresenter() {
        presenter = new WithdrawPresenter();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView() {
        // The page report is sent once per creation, before the views are looked up.
        ServiceLocator.getReportServiceProvider().report(new WithdrawPageParams(this));
        coinText = findViewById(R.id.tv_coin);
        moneyText = findViewById(R.id.tv_money);
        withdrawProgressBar = findViewById(R.id.pb_withdraw_progress);
        progressText = findViewById(R.id.tv_progress);
        giftView = findViewById(R.id.iv_gift);
        giftView.setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new WithdrawGiftParams(this));
            // indexBean stays null until the first index response. A tap before then is reported
            // but opens nothing.
            if (indexBean != null) {
                ReceiveRedEnvelopeDialogActivity.startActivity(this, getPath(), indexBean.sceneIdGiftClose,
                        indexBean.sceneIdGiftFlow, indexBean.sceneIdGiftVideo, indexBean.sceneIdRewardClose);
            }
        });
        adapter = new WithdrawListAdapter();
        adapter.setItemClickListener((pos, progressBean) -> onWithdrawClick(progressBean));
        withdrawList = findViewById(R.id.rv_withdraw_list);
        withdrawList.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loaded on every resume, including the return from the withdraw-success dialog, so
        // balance and progress stay current.
        presenter.loadDailyWithdrawIndex();
    }

    @Override
    public void onDailyWithdrawIndex(WithdrawIndexBean response) {
        indexBean = response;
        ServiceLocator.getUserInfoProvider().saveUser(new Gson().toJson(response.user));
        coinText.setText(String.valueOf(response.user.coin));
        moneyText.setText(String.format("≈%.2f元", response.user.coinCost));
        adapter.submitList(response.withdrawList);
        // The first entry with times == 0 drives the progress bar. For example, money "0.3" and
        // progress 40 shows "提现0.3元进度：40%". If no entry has times == 0, the bar keeps its previous
        // value.
        for (WithdrawProgressBean bean : response.withdrawList) {
            if (bean.times == 0) {
                withdrawProgressBar.setProgress(bean.progress);
                progressText.setText(String.format("提现%s元进度：%d%%", bean.money, bean.progress));
                break;
            }
        }
        if (!adShown) {
            adShown = true;
            ServiceLocator.getCommonAdProvider().showAd(response.sceneId, this, new WithdrawAdListener(this));
        }
        // The flag is written before the guide is shown, so the guide appears at most once while
        // the preference is kept, even if the user leaves mid-guide.
        if (!"1".equals(SpHelper.getString(this, PrefKeys.spWithdrawGuideDisplayed, ""))) {
            SpHelper.putString(this, PrefKeys.spWithdrawGuideDisplayed, "1");
            showGiftGuide();
        }
    }

    @Override
    public void onDailyWithdrawIndexError(Throwable t) {
        ToastUtils.showToast(t.getMessage());
    }

    private void onWithdrawClick(WithdrawProgressBean progressBean) {
        // Only tiers with times == 0 can be withdrawn, and any other tier is ignored silently.
        if (progressBean.times != 0) {
            return;
        }
        // List rows exist only after onDailyWithdrawIndex has set indexBean. The checks run in
        // order: balance, WeChat installed, WeChat bound. Each failure reports its own event and
        // stops. For example, 800 coins against a 1000-coin tier shows "还差200金币".
        if (indexBean.user.coin < progressBean.coin) {
            ServiceLocator.getReportServiceProvider().report(new WithdrawInsufficientParams(this, progressBean));
            ToastUtils.showToast("金币不足，还差" + (progressBean.coin - indexBean.user.coin) + "金币");
            return;
        }
        if (!ShareHelper.isInstalled(this, SHARE_MEDIA.WEIXIN)) {
            ServiceLocator.getReportServiceProvider().report(new WithdrawNoWechatParams(this, progressBean));
            ToastUtils.showToast("请安装微信APP后重试");
            return;
        }
        if (!"1".equals(indexBean.wBindStatus)) {
            ServiceLocator.getReportServiceProvider().report(new WithdrawUnboundWechatParams(this, progressBean));
            presenter.bindWeChat();
            return;
        }
        ServiceLocator.getReportServiceProvider().report(new WithdrawWd03Params(this, progressBean));
        // This withdraw call is reached only after all three checks pass.
        presenter.withdraw2(progressBean.id, progressBean.money);
    }

    @Override
    public void onWithdraw(double money, WithdrawBean response) {
        ServiceLocator.getUserInfoProvider().saveUser(new Gson().toJson(response.user));
        // The ad scene comes from the last index load. The success dialog starts right after, and
        // the index is loaded again to refresh balance and progress.
        ServiceLocator.getCommonAdProvider().showAd(indexBean.sceneIdWithdraw, this, new WithdrawRewardListener(this));
        WithOkActivity.start(this, getPath(), money, response.desc);
        presenter.loadDailyWithdrawIndex();
    }

    @Override
    public void onWithdrawError(String errMsg) {
        ToastUtils.showToast(errMsg);
    }

    @Override
    public void getCoinSuccess(WithdrawGetCoinBean response) {
        ServiceLocator.getUserInfoProvider().saveUser(new Gson().toJson(response.user));
        // After coins are granted the index is loaded again, so the balance and progress bar
        // update.
        presenter.loadDailyWithdrawIndex();
    }

    @Override
    public void getCoinError(Throwable t) {
        ToastUtils.showToast(t.getMessage());
    }

    /**
     * 引导第一步：领金币红包
     */
    private void showGiftGuide() {
        // Step one highlights giftView with an 8dp rounded rectangle. The click handler reads the
        // guide field when tapped, so it acts on whichever guide is stored at that moment.
        guide = com.app.hubert.guide.b_2.a(this)
                .a("withdrawGiftGuide")
                .a(true)
                .a(new GuideStepListener(this))
                .a(com.app.hubert.guide.c.a_2.m()
                        .a(giftView, com.app.hubert.guide.c.b_2.a_2.ROUND_RECTANGLE, DensityUtil.dp2px(this, 8), 0,
                                new com.app.hubert.guide.c.c_2.a_2().a(v -> guide.b()).a())
                        .a(R.layout.module_wallet_layout_withdraw_guide1, R.id.tv_confirm))
                .b();
    }

    /**
     * 引导第二步：选择提现档位
     */
    void onGuideRemoved() {
        // Step two needs a laid-out row at position 0. Without one, the guide ends here and back
        // presses are allowed again.
        RecyclerView.ViewHolder holder = withdrawList.findViewHolderForAdapterPosition(0);
        if (holder == null) {
            isGuideShowing = false;
            return;
        }
        guide = com.app.hubert.guide.b_2.a(this)
                .a("withdrawListGuide")
                .a(true)
                .a(new GuideDismissListener(this))
                .a(com.app.hubert.guide.c.a_2.m()
                        .a(holder.itemView, com.app.hubert.guide.c.b_2.a_2.ROUND_RECTANGLE, DensityUtil.dp2px(this, 8), 0,
                                new com.app.hubert.guide.c.c_2.a_2().a(v -> guide.b()).a())
                        .a(R.layout.module_wallet_layout_withdraw_guide2, R.id.tv_confirm))
                .b();
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while a guide is showing, so the activity cannot be left mid-guide.
        if (isGuideShowing) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected String getPath() {
        return "withdraw";
    }
}
