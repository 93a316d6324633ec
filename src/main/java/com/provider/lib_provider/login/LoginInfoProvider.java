package com.provider.lib_provider.login;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 登录信息服务
 */
public interface LoginInfoProvider extends IProvider {

    String getUid();

    String getAuto();

    String getPhone();

    String getGender();

    boolean isVisitor();

    boolean needThirdBind();

    void setThirdBindState(String state);

    /**
     * These are two separate calls, and this interface does not say that one performs the other.
     */
    void clearLoginInfo();

    void logout();
}
