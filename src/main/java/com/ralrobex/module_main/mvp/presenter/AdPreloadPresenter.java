/*
 * Fetches the ad preload configuration for the view, re-requesting after 500 ms on the main thread
 * while callback_source comes back empty.
 */
package com.ralrobex.module_main.mvp.presenter;

import android.text.TextUtils;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_common.util.MainThreadPoster;
import com.ralrobex.module_main.mvp.contract.AdPreloadContract;
import com.ralrobex.beltevio_api.net.ApiHelper;

public class AdPreloadPresenter extends BasePresenter<AdPreloadContract.View> implements AdPreloadContract.Presenter {

    /**
     * Never reset, so the limit covers the presenter's lifetime: retries happen at counts 0 to 3,
     * and the fifth empty answer is shown as is.
     */
    private int retryCount;

    @Override
    public void adPreloadConfig() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().adPreloadConfig(), adPreloadConfig -> {
            //callback_source 为空时延迟重试，最多 4 次
            if (TextUtils.isEmpty(adPreloadConfig.callback_source) && retryCount < 4) {
                retryCount++;
                MainThreadPoster.postDelayed(() -> {
                    adPreloadConfig();
                }, 500);
                return;
            }
            view.showAdPreloadConfig(adPreloadConfig);
        }, throwable -> {
            view.showError(throwable.getMessage());
        }));
    }

}
