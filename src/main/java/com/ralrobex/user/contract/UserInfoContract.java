/*
 * MVP contract for profile editing. The presenter uploads an avatar file or updates profile
 * fields, and the view has separate success and error-message callbacks for each action.
 */
package com.ralrobex.user.contract;

import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.beltevio_api.bean.UserBean;

import java.io.File;

public interface UserInfoContract {
    interface UserInfoPresenter extends Presenter<UserInfoView> {
        void uploadAvatar(File file);

        void updateUserInfo(String name, String sex, String birth, String address, String avatar);
    }

    interface UserInfoView extends MvpView {
        void onAvatarUploaded();
        void onUserInfoUpdated(UserBean netBean);

        void onAvatarError(String msg);
        void onUserInfoError(String msg);
    }
}
