package com.dalsanex.module_wifi.presenter;

import android.content.Context;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_common.util.NetworkMonitor;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.dalsanex.module_wifi.contract.WifiContract;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Drives the wifi tab: the pool cap, a one-second countdown, the bubble and pool claims, and wifi
 * monitoring.
 */
public class CountdownPresenter extends BasePresenter<WifiContract.WifiView> implements WifiContract.WifiPresenter {
    int count; //奖池已攒的金币
    int maxCount; //奖池金币上限

    @Override
    public void loadWifi() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper
                        .getRequest()
                        .loadWifi(),
                loadWifiBean -> {
                    // maxCount is set only here, so updateCount reports a cap of 0 until loadWifi
                    // has succeeded once.
                    maxCount = loadWifiBean.poolCoin;
                    // Every callback checks view for null, since a response can come back after
                    // the view is gone.
                    if (view != null) {
                        view.onWifiLoaded(loadWifiBean);
                    }
                },
                e -> {
                    if (view != null) {
                        view.onWifiError(e);
                    }
                }));
    }

    @Override
    public void submitWifiAction(int id, String code, int range) {
        addDisposable(ApiHelper.toSubscribe(ApiHelper
                        .getRequest()
                        .getRandomBubble(ApiHelper.getText(new CoinIndexParams(this, code, range))),
                getRandomBubbleBean -> {
                    if (view != null) {
                        view.onRandomBubbleLoaded(id, getRandomBubbleBean);
                    }
                },
                e -> {
                    if (view != null) {
                        view.onWifiActionError(id, e);
                    }
                }));
    }

    @Override
    public void startWifiScan(Context context) {
        boolean start = NetworkMonitor.getInstance().startMonitoring(
                context, new PresenterResultListener(this)
        );

        if (view != null) {
            // The return value of startMonitoring goes straight to the view as the result.
            view.onWifiActionResult(start);
        }
    }

    @Override
    public void loadPoolBubble() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper
                        .getRequest()
                        .getPoolBubble(ApiHelper.getText(new CoinParams(this, count))),
                getPoolBubbleBean -> {
                    // The count is reset only on success, so after a failed claim the same coins
                    // are sent on the next try.
                    count = 0;
                    if (view != null) {
                        view.onPoolBubbleLoaded(getPoolBubbleBean);
                    }
                },
                e -> {
                    if (view != null) {
                        view.onPoolBubbleError(e);
                    }
                }));
    }

    @Override
    public void loadBubbles() {
        // Each call starts another one-second ticker on the main thread. Calling this twice makes
        // two tickers.
        addDisposable(Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CountdownTick(this)));
    }

    @Override
    public void loadWalletIndex() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper
                        .getRequest()
                        .walletIndex1(),
                walletIndexBean -> {
                    if (view != null) {
                        view.onWalletIndexLoaded(walletIndexBean);
                    }
                },
                e -> {
                    if (view != null) {
                        // Wallet errors go to the same onWifiError as loadWifi.
                        view.onWifiError(e);
                    }
                }));
    }

    /**
     * The parameter shadows the field. The pooled count field is not changed here; the value is
     * only forwarded with the cap.
     */
    void updateCount(int count) {
        if (view != null) {
            view.onBubbleCollected(count, maxCount);
        }
    }
}
