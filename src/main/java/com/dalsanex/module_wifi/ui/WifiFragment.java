package com.dalsanex.module_wifi.ui;

import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.ralrobex.lib_base.widget.RewardDialogActivity;
import com.ralrobex.lib_common.route.RouterPaths;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.beltevio_api.bean.main.GlobalFlatConf;
import com.ralrobex.beltevio_api.bean.main.GlobalFloatReceive;
import com.dalsanex.module_wifi.R;
import com.dalsanex.module_wifi.contract.GlobalFloatConfContract;
import com.dalsanex.module_wifi.presenter.GlobalFloatPresenter;
import com.dalsanex.module_wifi.ui.adapter.WifiStatusAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Home Wi-Fi tab: balance, links to boost and speed test, a reward banner, and the scan list.
 */
@Route(path = "/wifi/fragment_wifi")
public class WifiFragment extends ScanListFragment implements GlobalFloatConfContract.GlobalFloatConfView {

    GlobalFloatConfContract.GlobalFloatConfPresenter presenter;
    TextView bannerView;
    TextView rewardButton;
    private TextView tokenText;
    private WifiStatusAdapter wifiAdapter;
    private GlobalFlatConf floatConf;

    @Override
    protected boolean shouldSubscribeEvents() {
        // Subscribed so that user_info_updated refreshes the balance.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_fragment_wifi;
    }

    @Override
    public String getPath() {
        return "wifi";
    }

    @Override
    protected List createPresenters() {
        presenter = new GlobalFloatPresenter();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView(View view) {
        tokenText = view.findViewById(R.id.tv_token);
        tokenText.setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new WifiMoneySlotParams(this));
            // A token tap switches to the mine page over RxBus.
            RxBus.getDefault().post("to_mine_page", null);
        });
        view.findViewById(R.id.tv_check).setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new WifiCheckSlotParams(this));
            ARouter.getInstance().build(RouterPaths.wifiActivityEnhance).withString("rurl", getPath()).navigation();
        });
        view.findViewById(R.id.tv_speed).setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new WifiSpeedSlotParams(this));
            ARouter.getInstance().build(RouterPaths.wifiActivityTest).withString("rurl", getPath()).navigation();
        });

        bannerView = view.findViewById(R.id.tv_banner);
        // The tag says whether the reward is ready. It is false until the float config loads, and
        // false again once the reward is received.
        bannerView.setTag(false);
        bannerView.setOnClickListener(v -> {
            if ((Boolean) bannerView.getTag()) {
                ServiceLocator.getReportServiceProvider().report(new WifiBannerReadyParams(this));
                // A ready banner tap acts as a tap on the reward button, so it goes through the
                // same floatConf check.
                rewardButton.callOnClick();
            } else {
                ServiceLocator.getReportServiceProvider().report(new WifiBannerCountdownParams(this));
            }
        });
        rewardButton = view.findViewById(R.id.tv_reward);
        rewardButton.setOnClickListener(v -> {
            if (floatConf == null) {
                return;
            }
            // Made unclickable before the video, so a second tap cannot start another one.
            rewardButton.setClickable(false);
            ServiceLocator.getCommonAdProvider().showRewardVideo(floatConf.sceneId, getActivity(), new WifiRewardVideoCallback(this));
        });

        RecyclerView wifiList = view.findViewById(R.id.rv_wifi);
        wifiList.setLayoutManager(new LinearLayoutManager(getContext()));
        wifiAdapter = new WifiStatusAdapter();
        wifiAdapter.setOnWifiItemClickListener((position, scanResult) -> {
            ServiceLocator.getReportServiceProvider().report(new WifiGuideCheckParams(this));
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        });
        wifiList.setAdapter(wifiAdapter);

        // startScan and refreshBalance need the views bound above. The float config request comes
        // last.
        startScan(view);
        refreshBalance();
        presenter.globalFloatConf();
    }

    private void refreshBalance() {
        double balanceCoin = ServiceLocator.getUserInfoProvider().getCoin();
        // For example, a balance of 3.0 shows as "3.0wd_16", since a double keeps its ".0".
        tokenText.setText(String.valueOf(balanceCoin) + "wd_16");
        // The banner shows the same balance text as the token.
        bannerView.setText(String.valueOf(balanceCoin) + "wd_16");
    }

    @Override
    protected void onRxEvent(String event, Object param) {
        super.onRxEvent(event, param);
        if ("user_info_updated".equals(event)) {
            refreshBalance();
        }
    }

    @Override
    void showScan(List<ScanResult> scanResults, WifiInfo connectionInfo) {
        wifiAdapter.updateList(scanResults, connectionInfo);
    }

    @Override
    public void onGlobalFloatConfLoaded(GlobalFlatConf bean) {
        floatConf = bean;
        // A loaded config alone marks the banner as ready.
        bannerView.setTag(true);
        ServiceLocator.getReportServiceProvider().report(new WifiBannerStatusParams(this));
    }

    @Override
    public void onGlobalFloatConfError(Throwable t) {
        ToastUtils.showToast(t.getMessage());
    }

    @Override
    public void onGlobalFloatReceived(GlobalFloatReceive bean) {
        // The user is saved first, and the banner goes back to not ready before the reward dialog
        // opens.
        ServiceLocator.getUserInfoProvider().saveUser(new Gson().toJson(bean.user));
        bannerView.setTag(false);
        RewardDialogActivity.start(getContext(), getPath(), "wifi_banner_pop", bean.coin, bean.sceneId, "");
    }

    @Override
    public void onGlobalFloatReceiveError(Throwable t) {
        ToastUtils.showToast(t.getMessage());
    }
}
