/*
 * Presenter for third-party login. For platform "2", thirdLogin2 first resolves the union id from
 * the access token through WeChatUnionIdFetcher on an io thread, then continues on the main thread
 * with that id. For any other platform it sends the login request directly. requestThirdLogin
 * stores the union id in LoginSession, posts ThirdLoginBody, and forwards the result to the view
 * if one is attached.
 */
package com.ralrobex.user.login;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.user.contract.ThirdLoginContract;
import com.ralrobex.beltevio_api.LoginSession;
import com.ralrobex.beltevio_api.net.ApiHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ThirdLoginImpl extends BasePresenter<ThirdLoginContract.ThirdLoginView> implements ThirdLoginContract.ThirdLoginPresenter {

    private void requestThirdLogin(final String accessToken, final String unionId, final String nickname, final String platform, final String avatar, final String sex) {
        // The session uid is set before the request is sent, so it keeps this id even when the
        // login then fails.
        LoginSession.currentUid = unionId;
        final ThirdLoginBody body = new ThirdLoginBody(this, accessToken, unionId, nickname, platform, avatar, sex);
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().thirdLogin(ApiHelper.getText(body)), netBean -> {
            if (view != null) {
                view.onLoginSuccess(netBean);
            }
        }, e -> {
            e.printStackTrace();
            if (view != null) {
                view.onLoginError(e.getMessage());
            }
        }));
    }

    @Override
    public void thirdLogin2(String accessToken, String unionId, String nickname, String platform, String avatar, String sex) {
        if ("2".equals(platform)) {// 平台为 "2" 时先用 access_token 查询 unionid，再登录
            // On this path the unionId argument is not used and is replaced by the fetched value.
            addDisposable(Observable.create(new WeChatUnionIdFetcher(this, accessToken)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                requestThirdLogin(accessToken, s, nickname, platform, avatar, sex);
                LogUtil.debug(" ---- unionid = " + s);
            }, throwable -> {
                view.onLoginError(throwable.getMessage());
            }));
        } else {
            requestThirdLogin(accessToken, unionId, nickname, platform, avatar, sex);
        }
    }
}
