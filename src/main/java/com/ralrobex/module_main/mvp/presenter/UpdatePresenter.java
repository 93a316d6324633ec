/*
 * Delays the update check until an OAID is ready. checkUpdate re-runs itself every 100 ms on the
 * main thread until an OAID is present, the provider reports no support, or attempts pass the
 * limit. Then requestUpdate logs the response as JSON and forwards the bean or the error message
 * to the view.
 */
package com.ralrobex.module_main.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.MainThreadPoster;
import com.ralrobex.module_main.mvp.contract.UpdateContract;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.provider.lib_provider.oaid.IOAIDProvider;

public class UpdatePresenter extends BasePresenter<UpdateContract.View> implements UpdateContract.Presenter {

    /**
     * Counts checkUpdate calls in the current wait and is reset to 0 when the request goes out, so
     * a later checkUpdate starts a fresh wait.
     */
    private int attempts;
    private final int MAX_ATTEMPTS = 30;

    private void requestUpdate() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().update(),
                updateBean -> {
                    LogUtil.debug("-----:" + new Gson().toJson(updateBean));
                    if (view != null) {
                        view.showUpdate(updateBean);
                    }
                }, throwable -> {
                    LogUtil.debug("-----:" + throwable);
                    if (view != null) {
                        view.showUpdateError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void checkUpdate() {
        attempts++;
        IOAIDProvider ioaidProvider = ServiceLocator.getOaidProvider();
        // Calls 1 to 30 can wait, and the 31st passes unconditionally, so at most 30 × 100 ms,
        // about 3 s of delay, comes before the request.
        if (attempts > MAX_ATTEMPTS || !ioaidProvider.isSupported() || !TextUtils.isEmpty(ioaidProvider.getOAID())) {
            attempts = 0;
            requestUpdate();
        } else {
            //OAID 尚未获取到时延迟重试
            MainThreadPoster.postDelayed(() -> {
                checkUpdate();
            }, 100);
        }
    }

}
