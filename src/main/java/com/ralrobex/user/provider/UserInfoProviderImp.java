/*
 * Routed service that exposes the current user's profile to other modules by reading fields of the
 * UserBean held by UserInfoManager. It also replaces that bean from JSON. A null bean means logged
 * out; only getMallRole and isLoggedOut check for it, so the other getters expect a bean to be
 * set.
 */
package com.ralrobex.user.provider;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.user.UserInfoManager;
import com.ralrobex.beltevio_api.bean.UserBean;
import com.provider.lib_provider.user.IUserInfoProvider;

@Route(path = "/user/user_service")
public class UserInfoProviderImp implements IUserInfoProvider {
    @Override
    public double getMoney() {
        // Reads the bean without a null check, like the other plain getters, so it needs a
        // logged-in user.
        return UserInfoManager.getUserBean().money;
    }

    @Override
    public String getRegion() {
        return UserInfoManager.getUserBean().region;
    }

    @Override
    public int getCoin() {
        return UserInfoManager.getUserBean().coin;
    }

    @Override
    public String getMobile() {
        return UserInfoManager.getUserBean().mobile;
    }

    @Override
    public String getNickname() {
        String nickname = UserInfoManager.getUserBean().nickname;
        // Turns a null or empty nickname into "" so callers always get a non-null string.
        return TextUtils.isEmpty(nickname) ? "" : nickname;
    }

    @Override
    public String getAvatar() {
        return UserInfoManager.getUserBean().avatar;
    }

    @Override
    public String getSex() {
        return UserInfoManager.getUserBean().sex;
    }

    @Override
    public String getMallRole() {
        // Returns "" without touching the bean when nobody is logged in.
        return isLoggedOut() ? "": UserInfoManager.getUserBean().mallRole;
    }

    @Override
    public String getUid() {
        return UserInfoManager.getUserBean().uid;
    }

    @Override
    public double getCoinCost() {
        return UserInfoManager.getUserBean().coinCost;
    }

    @Override
    public String getInvitation() {
        return UserInfoManager.getUserBean().invitation;
    }

    @Override
    public String getQrCode() {
        return UserInfoManager.getUserBean().qrCode;
    }

    @Override
    public String getBirthday() {
        return UserInfoManager.getUserBean().birthday;
    }

    @Override
    public boolean isLoggedOut() {
        return UserInfoManager.getUserBean() == null;
    }

    @Override
    public void saveUser(String bean) {
        // Gson returns null for a null or empty string, which leaves the user logged out.
        UserInfoManager.setUserBean(new Gson().fromJson(bean, UserBean.class));
        // Posted after the bean is replaced, so subscribers to "user_info_updated" read the new
        // values. The event carries no payload.
        RxBus.getDefault().post("user_info_updated", null);
    }

    @Override
    public void init(Context context) {

    }
}
