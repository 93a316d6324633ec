package com.provider.lib_provider.user;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 用户信息服务
 */
public interface IUserInfoProvider extends IProvider {

    String getUid();

    String getNickname();

    String getAvatar();

    String getSex();

    String getRegion();

    String getMobile();

    String getBirthday();

    String getMallRole();

    String getInvitation();

    String getQrCode();

    /**
     * Money and coin cost are doubles while coin is an int; do not mix them in integer arithmetic.
     */
    double getMoney();

    int getCoin();

    double getCoinCost();

    boolean isLoggedOut();

    /**
     * @param bean 用户信息 json
     */
    void saveUser(String bean);
}
