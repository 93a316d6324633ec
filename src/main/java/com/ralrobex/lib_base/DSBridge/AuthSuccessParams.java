/*
 * Holds a successful authorization's profile both as final fields and as map entries, so a
 * JSONObject can be built from it; success is always true.
 */
package com.ralrobex.lib_base.DSBridge;

import java.util.HashMap;

class AuthSuccessParams extends HashMap<String, Object> {
    final String accessToken;
    final String unionId;
    final String nickname;
    final String avatar;
    final String openId;
    final MallAuthListener listener;

    AuthSuccessParams(MallAuthListener listener, String accessToken, String unionId, String nickname, String avatar, String openId) {
        super();
        this.listener = listener;
        this.accessToken = accessToken;
        this.unionId = unionId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.openId = openId;
        // Map keys differ from the field names: accesstoken and openid are all lowercase while
        // unionId keeps camel case, and readers of the resulting JSON see exactly these keys.
        this.put("accesstoken", accessToken);
        this.put("unionId", unionId);
        this.put("nickname", nickname);
        this.put("avatar", avatar);
        this.put("openid", openId);
        this.put("success", true);
    }
}
