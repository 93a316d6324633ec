package com.ralrobex.beltevio_api.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.provider.lib_provider.login.LoginInfoProvider;
import com.ralrobex.beltevio_api.LoginSession;
import com.ralrobex.beltevio_api.bean.LoginInfoBean;

/**
 * 登录信息服务：读写 LoginSession 保存的登录态
 */
@Route(path = "/login/logininfoservice")
public class LoginInfoProviderImp implements LoginInfoProvider {

    @Override
    public String getUid() {
        // Every getter reads the login info that LoginSession currently holds.
        return LoginSession.getLoginInfo().uid;
    }

    /** 是否为自动注册（游客）账号，"1" 为是 */
    @Override
    public String getAuto() {
        return LoginSession.getLoginInfo().isVisitor;
    }

    @Override
    public String getPhone() {
        return LoginSession.getLoginInfo().mobile;
    }

    @Override
    public String getGender() {
        return LoginSession.getLoginInfo().sex;
    }

    @Override
    public boolean isVisitor() {
        // Only the exact string "1" counts as a visitor; null or any other value means a
        // registered account.
        return "1".equals(LoginSession.getLoginInfo().isVisitor);
    }

    @Override
    public boolean needThirdBind() {
        // Only "1" means a third-party bind is still needed.
        return "1".equals(LoginSession.getLoginInfo().needBind);
    }

    @Override
    public void setThirdBindState(String state) {
        // Read, change one field, then save the whole bean, so the other login fields are kept as
        // they were.
        LoginInfoBean info = LoginSession.getLoginInfo();
        info.needBind = state;
        LoginSession.saveLoginInfo(info);
    }

    @Override
    public void clearLoginInfo() {
        LoginSession.clearLoginInfo();
    }

    @Override
    public void logout() {
        // Logout here clears only the locally stored login state, the same as clearLoginInfo.
        LoginSession.clearLoginInfo();
    }

    @Override
    public void init(Context context) {

    }
}
