/*
 * MVP contract for binding a mobile number. One presenter call both requests the SMS code and
 * completes the bind. The view has separate success and error callbacks for each outcome, all
 * empty by default.
 */
package com.ralrobex.user.contract;

import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_base.base.Presenter;

public interface BindMobileContract {
    interface BindMobilePresenter extends Presenter<BindMobileView> {
        void bindMobile2(String mobile, String action, String vcode, String force);
    }

    interface BindMobileView extends MvpView {

        default void onSmsSent() {
        }

        default void onBindSuccess() {
        }

        default void onBindError(String msg) {
        }

        default void onSmsError(Throwable e) {
        }
    }
}
