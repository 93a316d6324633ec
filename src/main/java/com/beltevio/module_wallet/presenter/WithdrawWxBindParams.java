/*
 * Request map for the withdrawal screen's WeChat bind call, built the same way as
 * WalletWxBindParams. Each value is kept both as a field and under its request key.
 */
package com.beltevio.module_wallet.presenter;

import java.util.HashMap;

class WithdrawWxBindParams extends HashMap<String,Object> {
    final WithdrawWxAuthListener listener;
    final String unionId;
    final String accessToken;
    final String nickname;
    final String avatar;
    final String openId;

    WithdrawWxBindParams(WithdrawWxAuthListener listener, String accessToken, String unionId, String nickname, String avatar, String openId) {
        this.listener = listener;
        this.accessToken = accessToken;
        this.unionId = unionId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.openId = openId;
        // name is always an empty string, the profile name travels as nickname, and the token key
        // is the lowercase accesstoken.
        put("name","");
        put("accesstoken",accessToken);
        put("unionId",unionId);
        put("nickname",nickname);
        put("avatar",avatar);
        put("openId",openId);
    }
}
