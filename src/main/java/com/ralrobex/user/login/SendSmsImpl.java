/*
 * Presenter that requests an SMS code for a mobile number through send_sms. The response content
 * is ignored, so the view learns only that sending succeeded or receives the error message.
 */
package com.ralrobex.user.login;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.user.contract.SendSmsContract;
import com.ralrobex.beltevio_api.net.ApiHelper;

public class SendSmsImpl extends BasePresenter<SendSmsContract.SendSmsView> implements SendSmsContract.SendSmsPresenter  {

    @Override
    public void sendSms(String mobile) {
        SendSmsBody body = new SendSmsBody(this, mobile);
        addDisposable(ApiHelper.toSubscribe(
                ApiHelper.getRequest().send_sms(ApiHelper.getText(body)),
                netBean -> view.onSmsSent(),
                e -> view.onSmsError(e.getMessage())
        ));
    }
}
