/*
 * Form body for binding a WeChat account. The five values are kept as fields and put into the map,
 * along with a name entry that is always empty. The token, union id, nickname and avatar keys
 * match those in ThirdLoginBody.
 */
package com.ralrobex.user.login;

import java.util.HashMap;

class WeChatBindBody extends HashMap<String, Object> {
    final WeChatAuthListener presenter;
    final String accessToken, unionId, nickname, avatar, openId;

    WeChatBindBody(WeChatAuthListener weChatAuth, String accessToken, String unionId, String nickname, String avatar, String openId) {
        this.presenter = weChatAuth;
        this.accessToken = accessToken;
        this.unionId = unionId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.openId = openId;
        this.put("name", "");
        this.put("accesstoken", accessToken);
        this.put("unionId", unionId);
        this.put("nickname", nickname);
        this.put("avatar", avatar);
        this.put("openId", openId);
    }
}
