/*
 * Request body for wBind, built as a map: the auth uid goes under unionId, iconurl under avatar,
 * and the auth name under nickname.
 */
package com.dalsanex.module_luck_draw.presenter;

import java.util.HashMap;

class BonusWechatBindParams extends HashMap<String, Object> {
    final String accessToken;
    final String unionId;
    final String nickname;
    final String avatar;
    final String openId;
    final BonusWechatAuthListener owner;

    BonusWechatBindParams(BonusWechatAuthListener owner, String accessToken, String unionId, String nickname, String avatar, String openId) {
        super();
        this.owner = owner;
        this.accessToken = accessToken;
        this.unionId = unionId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.openId = openId;
        // The name key gets a fixed value rather than the auth name.
        put("name", "");
        put("accesstoken", this.accessToken);
        put("unionId", this.unionId);
        put("nickname", this.nickname);
        put("avatar", this.avatar);
        put("openId", this.openId);
    }
}
