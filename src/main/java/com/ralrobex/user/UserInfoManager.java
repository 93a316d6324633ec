/*
 * Holds one process-wide cached user profile in a static field. getUserBean builds it lazily from
 * the login session's uid, nickname and mobile on first use. setUserBean either adopts a server
 * bean outright when nothing is cached, or merges that bean into the cached one. Every caller
 * shares this single instance and sees the others' merges.
 */
package com.ralrobex.user;

import android.text.TextUtils;

import com.ralrobex.beltevio_api.LoginSession;
import com.ralrobex.beltevio_api.bean.UserBean;

public class UserInfoManager {
    private static UserBean userBean;

    public static UserBean getUserBean() {
        // Only the first call reads LoginSession, so a later session change shows here only after
        // setUserBean replaces or merges the cache.
        if (userBean == null) {
            userBean = new UserBean();
            userBean.uid = LoginSession.getLoginInfo().uid;
            userBean.nickname = LoginSession.getLoginInfo().nickname;
            userBean.mobile = LoginSession.getLoginInfo().mobile;
        }
        return userBean;
    }

    public static void setUserBean(UserBean netBean) {
        if (userBean == null) {
            // With nothing cached, the caller's own object becomes the cache, so later merges
            // change that same object.
            userBean = netBean;
        } else {
            // Uid, coin, money, coinCost and mallRole are copied as they come. The text fields
            // below are copied only when non-empty, so a response with nickname "" keeps the
            // cached nickname.
            userBean.uid = netBean.uid;
            userBean.coin = netBean.coin;
            userBean.money = netBean.money;
            userBean.coinCost = netBean.coinCost;
            userBean.mallRole = netBean.mallRole;
            if (!TextUtils.isEmpty(netBean.nickname)) {
                userBean.nickname = netBean.nickname;
            }
            if (!TextUtils.isEmpty(netBean.avatar)) {
                userBean.avatar = netBean.avatar;
            }
            if (!TextUtils.isEmpty(netBean.qrCode)) {
                userBean.qrCode = netBean.qrCode;
            }
            if (!TextUtils.isEmpty(netBean.invitation)) {
                userBean.invitation = netBean.invitation;
            }
            if (!TextUtils.isEmpty(netBean.birthday)) {
                userBean.birthday = netBean.birthday;
            }
            if (!TextUtils.isEmpty(netBean.region)) {
                userBean.region = netBean.region;
            }
            if (!TextUtils.isEmpty(netBean.sex)) {
                userBean.sex = netBean.sex;
            }
            if (!TextUtils.isEmpty(netBean.mobile)) {
                userBean.mobile = netBean.mobile;
            }
        }
    }
}
