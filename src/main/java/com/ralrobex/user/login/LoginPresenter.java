/*
 * Sends the phone-and-code login request and reports either the returned login info or the error
 * message to the attached view. Both public entry points go through doLogin and differ only in the
 * bind flag.
 */
package com.ralrobex.user.login;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.user.contract.LoginContract;
import com.ralrobex.beltevio_api.net.ApiHelper;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> implements LoginContract.LoginPresenter {

    @Override
    public void login2(String mobile, String vcode) {
        // The bind flag is empty, so LoginParams adds no third-party keys.
        doLogin(mobile, vcode, "", "", "");
    }

    @Override
    public void loginWithCode(String mobile, String vcode, String thirdId, String unionId) {
        doLogin(mobile, vcode, thirdId, unionId, "1");
    }

    private void doLogin(String mobile, String vcode, String thirdId, String unionId, String bindFlag) {
        // The argument order differs from doLogin's: here the bind flag comes before thirdId and
        // unionId.
        LoginParams map = new LoginParams(this, mobile, vcode, bindFlag, thirdId, unionId);
        // The subscription is registered with addDisposable for the base presenter. Success and
        // failure are both passed on to view.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().login(ApiHelper.getText(map)),
                loginInfoBean -> {
                    view.onLoginSuccess(loginInfoBean);
                },
                throwable -> {
                    view.onLoginError(throwable.getMessage());
                }));
    }

}
