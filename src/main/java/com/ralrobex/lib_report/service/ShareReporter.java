/*
 * Sends a share request through the API and reports the outcome to an optional listener: any
 * emitted ShareBean calls onSuccess, and any error calls onFailed. getInstance lazily creates one
 * shared instance under a class lock.
 */
package com.ralrobex.lib_report.service;

import com.ralrobex.beltevio_api.bean.ShareBean;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.provider.lib_provider.report.listener.ShareListener;

import io.reactivex.functions.Consumer;

public class ShareReporter {
    private static ShareReporter instance;

    public synchronized static ShareReporter getInstance() {
        if (instance == null) {
            instance = new ShareReporter();
        }
        return instance;
    }

public void share2(int type, float limitMoney, final ShareListener listener) {
    // The bean's content is not inspected, and a null listener makes both outcomes silent.
    ApiHelper.toSubscribe(ApiHelper.getRequest().share(ApiHelper.getText(new ShareParams(this, type, limitMoney))), new Consumer<ShareBean>() {
        @Override
        public void accept(ShareBean bean) {
            if (listener != null) {
                listener.onSuccess();
            }
        }
    }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            if (listener != null) {
                listener.onFailed();
            }
        }
    });
}
}
