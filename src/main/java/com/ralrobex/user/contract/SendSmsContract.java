/*
 * MVP contract for requesting an SMS code for a mobile number, with a sent callback and an
 * error-message callback.
 */
package com.ralrobex.user.contract;

import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_base.base.Presenter;

public interface SendSmsContract {
    interface SendSmsPresenter extends Presenter<SendSmsView> {
        void sendSms(String mobile);
    }

    interface SendSmsView extends MvpView {
        void onSmsSent();
        void onSmsError(String msg);
    }
}
