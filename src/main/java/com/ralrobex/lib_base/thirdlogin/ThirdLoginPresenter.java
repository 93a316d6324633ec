/*
 * Binds a third-party account and reports the outcome to the view. For platform "2", it first
 * fetches the unionid on an I/O thread with UnionIdFetcher and then binds on the main thread with
 * that value in place of the given unionId. Other platforms bind directly. A successful bind sets
 * the provider's bind state to "0", notifies the view and then runs the optional follow-up action.
 */
package com.ralrobex.lib_base.thirdlogin;

import com.ralrobex.lib_base.auth.ThirdBindContract;
import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.beltevio_api.LoginSession;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.provider.lib_provider.login.LoginInfoProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ThirdLoginPresenter extends BasePresenter<ThirdBindContract.View> implements ThirdBindContract.Presenter{

    private void requestThirdBind(final String accessToken, final String unionId, final String nickname, final String platform, final String avatar, final String sex, Runnable positiveAction) {
        // The session uid is set before the request is sent, so it stays set even when the bind
        // fails.
        LoginSession.currentUid = unionId;
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().thirdBind(ApiHelper.getText(new ThirdBindParams(this, accessToken, unionId, nickname, platform, avatar, sex))), bean -> {
            LoginInfoProvider provider = ServiceLocator.getLoginInfoProvider();
            if ( provider != null)
                provider.setThirdBindState("0");
            if (view != null) {
                view.onBindSuccess(bean);
            }
            if ( positiveAction != null)
                positiveAction.run();
        }, e -> {
            // On failure the follow-up action is not run here; it is handed to the view's
            // onBindError.
            e.printStackTrace();
            if (view != null) {
                view.onBindMessage(e.getMessage());
                view.onBindError(e,positiveAction);
            }
        }));
    }

    @Override
    public void bind(String accessToken, String unionId, String nickname, String platform, String avatar, String sex) {
        // The shorter overload binds with no follow-up action.
        bind(accessToken, unionId, nickname, platform, avatar, sex, null);
    }

    @Override
    public void bind(String accessToken, String unionId, String
            nickname, String platform, String avatar, String sex, Runnable positiveAction) {
        // 平台为"2"时先查询unionid再绑定
        if ("2".equals(platform)) {
            addDisposable(Observable.create(new UnionIdFetcher(this,accessToken))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        requestThirdBind(accessToken, s, nickname, platform, avatar, sex, positiveAction);
                        LogUtil.debug(" ---- unionid = " + s);
                    }, throwable -> view.onBindMessage(throwable.getMessage())));
        } else {
            requestThirdBind(accessToken, unionId, nickname, platform, avatar, sex, positiveAction);
        }
    }

}
