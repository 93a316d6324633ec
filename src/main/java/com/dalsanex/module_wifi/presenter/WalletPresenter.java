/*
 * Drives the walk view's server calls and its network monitor switch. Five methods each issue one
 * request through ApiHelper and forward the response or error to a view callback, skipping the
 * callback when no view is attached. startWalkTracking instead starts NetworkMonitor with a
 * WalletResultListener, which keeps reporting on the same callback.
 */
package com.dalsanex.module_wifi.presenter;

import android.content.Context;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_common.util.NetworkMonitor;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.dalsanex.module_wifi.contract.WalkContract;

public class WalletPresenter extends BasePresenter<WalkContract.WalkView> implements WalkContract.WalkPresenter {

    @Override
    public void loadWalk() {
        // This is a parameterless request; the bean goes to onWalkLoaded and any failure to
        // onWalkLoadError.
        addDisposable(ApiHelper.toSubscribe(ApiHelper
                        .getRequest()
                        .loadWalk(),
                loadWalkBean -> {
                    if (view != null) {
                        view.onWalkLoaded(loadWalkBean);
                    }
                },
                e -> {
                    if (view != null) {
                        view.onWalkLoadError(e);
                    }
                }));
    }


    @Override
    public void bubbleToSpeed() {
        // Success is reported through onWalkActionSuccess, while failures go to onWalkBubbleError
        // rather than onWalkActionError.
        addDisposable(ApiHelper.toSubscribe(ApiHelper
                        .getRequest()
                        .bubbleToSpeed(),
                baseBean -> {
                    if (view != null) {
                        view.onWalkActionSuccess(baseBean);
                    }
                },
                e -> {
                    if (view != null) {
                        view.onWalkBubbleError(e);
                    }
                }));
    }

    @Override
    public void loadWithdrawProgress() {
        // This calls the dailyWithdrawGetProgress endpoint; the data goes to
        // onWithdrawProgressLoaded and any failure to onWithdrawError.
        addDisposable(ApiHelper.toSubscribe(ApiHelper
                        .getRequest()
                        .dailyWithdrawGetProgress(),
                data -> {
                    if (view != null) {
                        view.onWithdrawProgressLoaded(data);
                    }
                },
                e -> {
                    if (view != null) {
                        view.onWithdrawError(e);
                    }
                }));
    }

    @Override
    public void requestWalkBubble() {
        // This calls the walletIndex1 endpoint; the result arrives at onWalkWalletLoaded and any
        // failure at onWalletError.
        addDisposable(ApiHelper.toSubscribe(ApiHelper
                        .getRequest()
                        .walletIndex1(),
                walletIndexBean -> {
                    if (view != null) {
                        view.onWalkWalletLoaded(walletIndexBean);
                    }
                },
                e -> {
                    if (view != null) {
                        view.onWalletError(e);
                    }
                }));
    }

    @Override
    public void submitWalkAction(int action, String bubbleId) {
        // Only bubbleId is sent, wrapped in BubbleIdParamsMap, through the same bubbleReport
        // endpoint BubblePresenter uses; action is not part of the request and is handed back
        // unchanged to both callbacks.
        addDisposable(ApiHelper.toSubscribe(ApiHelper
                        .getRequest()
                        .bubbleReport(ApiHelper.getText(new BubbleIdParamsMap(this, bubbleId))),
                bean -> {
                    if (view != null) {
                        view.onWalkBubbleReported(action, bean);
                    }
                },
                e -> {
                    if (view != null) {
                        view.onWalkActionError(action, e);
                    }
                }));
    }

    @Override
    public void startWalkTracking(Context context) {
        // The boolean returned by startMonitoring is reported at once, and later changes arrive
        // through the listener on the same onWalkSwitchResult callback.
        boolean start = NetworkMonitor.getInstance().startMonitoring(
                context, new WalletResultListener(this)
        );

        // If no view is attached, the start result is lost, but the monitor keeps whatever state
        // startMonitoring gave it.
        if (view != null) {
            view.onWalkSwitchResult(start);
        }
    }
}
