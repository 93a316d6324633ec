/*
 * Presenter for profile editing. updateUserInfo posts UserInfoBody and returns the server's user
 * bean to the view. uploadAvatar is a two-step chain: it first requests an upload token with
 * AvatarTokenBody. Then uploadToFile runs AvatarUploader on an io thread and reports to the view
 * on the main thread.
 */
package com.ralrobex.user.login;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.user.contract.UserInfoContract;
import com.ralrobex.beltevio_api.bean.UploadTokenBean;
import com.ralrobex.beltevio_api.net.ApiHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class UserInfoImpl extends BasePresenter<UserInfoContract.UserInfoView> implements UserInfoContract.UserInfoPresenter {
    @Override
    public void updateUserInfo(String name, String sex, String birth, String address, String avatar) {
        final UserInfoBody body = new UserInfoBody(this, name, sex, birth, address, avatar);
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().setUserInfo(ApiHelper.getText(body)), netBean -> {
            view.onUserInfoUpdated(netBean);
        }, e -> view.onUserInfoError(e.getMessage())));
    }

    @Override
    public void uploadAvatar(File file) {
        // 获取头像上传的token
        final AvatarTokenBody body = new AvatarTokenBody(this);
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().uploadToken(ApiHelper.getText(body)), uploadTokenBean -> {
            // 用token上传文件
            uploadToFile(uploadTokenBean, file);
        }, e -> view.onAvatarError(e.getMessage())));
    }

    /**
     * Called only from the token callback, so a failure in either step reaches onAvatarError. This
     * second subscription is registered with addDisposable on its own.
     */
    private void uploadToFile(UploadTokenBean uploadTokenBean, File file) {
        addDisposable(Observable.create(new AvatarUploader(this, uploadTokenBean, file)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> view.onAvatarUploaded(), e -> view.onAvatarError(e.getMessage())));
    }
}
