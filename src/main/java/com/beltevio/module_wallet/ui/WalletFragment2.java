package com.beltevio.module_wallet.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.beltevio_api.bean.WalletIndexBean;
import com.ralrobex.beltevio_api.glide.GlideApp;
import com.beltevio.module_wallet.R;
import com.beltevio.module_wallet.contract.WalletContract;
import com.beltevio.module_wallet.presenter.WalletPresenter;

import java.util.Arrays;
import java.util.List;

/**
 * 我的：金币余额、今日收益、最近提现、去提现
 */
@Route(path = "/wallet/fragment_mine")
public class WalletFragment2 extends BaseFragment implements WalletContract.View2 {

    private WalletContract.Presenter presenter;
    private ImageView avatarView;
    private TextView nickView;
    private TextView uidView;
    private TextView coinText;
    private TextView moneyText;
    private TextView todayCoinText;
    private TextView withdrawSuccessText;
    private View bindWechatView;
    private ImageView operationsImage;

    @Override
    protected void initView(View view) {
        avatarView = view.findViewById(R.id.iv_avatar);
        nickView = view.findViewById(R.id.tv_nick);
        uidView = view.findViewById(R.id.tv_uid);
        coinText = view.findViewById(R.id.tv_coin);
        moneyText = view.findViewById(R.id.tv_money);
        todayCoinText = view.findViewById(R.id.tv_today_coin);
        withdrawSuccessText = view.findViewById(R.id.tv_withdraw_success);
        bindWechatView = view.findViewById(R.id.ll_bind_wechat);
        operationsImage = view.findViewById(R.id.iv_operations);

        view.findViewById(R.id.tv_withdraw).setOnClickListener(v -> RouteNavigator.navigateToWithdraw(getPath()));
        bindWechatView.setOnClickListener(v -> presenter.thirdBind("weixin"));
        view.findViewById(R.id.ll_feedback).setOnClickListener(v -> RouteNavigator.navigateToFeedback(getPath()));
        view.findViewById(R.id.ll_settings).setOnClickListener(v -> RouteNavigator.navigateToSettings(getPath()));
    }

    @Override
    public void onWalletIndex(WalletIndexBean indexBean) {
        // The user from the response is cached through the user-info provider before the views are
        // filled.
        ServiceLocator.getUserInfoProvider().saveUser(new Gson().toJson(indexBean.user));
        GlideApp.with(this)
            .load(indexBean.user.avatar)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.mipmap.ic_header_def)
            .into(avatarView);
        nickView.setText(indexBean.user.nickname);
        uidView.setText(String.format("UID：%1$s", indexBean.user.uid));
        coinText.setText(String.valueOf(indexBean.user.coin));
        // coinCost is shown with two decimals, e.g. 1.5 shows "≈1.50元". With no Locale given, the
        // default locale decides the decimal separator.
        moneyText.setText(String.format("≈%.2f元", indexBean.user.coinCost));
        todayCoinText.setText(indexBean.todayCoin);
        // The withdraw-success line is visible only when withdrawNewStatus is exactly 1.
        withdrawSuccessText.setVisibility(indexBean.withdrawNewStatus == 1 ? View.VISIBLE : View.GONE);
        withdrawSuccessText.setText(indexBean.withdrawSuccess);
        // The bind-WeChat entry is hidden only when wBindStatus is "1". Any other value, including
        // null, keeps it visible.
        bindWechatView.setVisibility("1".equals(indexBean.wBindStatus) ? View.GONE : View.VISIBLE);

        // Only the third entry (index 2) of activeAdList feeds this image, so at least three
        // entries are needed. With fewer entries the image is hidden. The list must not be null.
        if (indexBean.activeAdList.size() > 2) {
            WalletIndexBean.ActiveAd ad = indexBean.activeAdList.get(2);
            operationsImage.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(ad.img).into(operationsImage);
            operationsImage.setOnClickListener(v -> RouteNavigator.navigateToWebView(ad.url, "", getPath()));
            // The exposure is reported on every index load that has the ad.
            ServiceLocator.getReportServiceProvider().report(new OperationsAdParams(this, indexBean));
        } else {
            operationsImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWalletIndexError(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_wallet_fragment_mine;
    }

    /**
     * presenter is assigned here, and the click handlers from initView rely on it.
     */
    @Override
    protected List createPresenters() {
        presenter = new WalletPresenter();
        return Arrays.asList(presenter);
    }

    @Override
    public void applyStatusBarStyle() {
        super.applyStatusBarStyle();
        // The index is loaded again every time the status bar style is applied, so the refresh
        // follows whatever calls applyStatusBarStyle.
        presenter.loadWalletIndex();
    }

    @Override
    public String getPath() {
        return "mine";
    }
}
