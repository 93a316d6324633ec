/*
 * Presenter that sends a bind-mobile request and routes the reply by its action. The same endpoint
 * both sends the SMS code and confirms the bind. An action of "sendSms" maps success and failure
 * to the SMS callbacks, and any other action maps them to the bind callbacks.
 */
package com.ralrobex.user.login;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.user.contract.BindMobileContract;
import com.ralrobex.beltevio_api.net.ApiHelper;

public class BindMobileImpl extends BasePresenter<BindMobileContract.BindMobileView> implements BindMobileContract.BindMobilePresenter {
    @Override
    public void bindMobile2(String mobile, String action, String vcode, String force) {
        final BindMobileBody body = new BindMobileBody(this, mobile, action, vcode, force);
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().bindMobile(ApiHelper.getText(body)), netBean -> {
            if ("sendSms".equals(action)) {
                view.onSmsSent();
            } else {
                view.onBindSuccess();
            }
        }, e -> {
            if ("sendSms".equals(action)) {
                view.onSmsError(e);
            } else {
                // Bind errors pass only the message, while SMS errors pass the whole Throwable.
                view.onBindError(e.getMessage());
            }
        }));
    }
}
