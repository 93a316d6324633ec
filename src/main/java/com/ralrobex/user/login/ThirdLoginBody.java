/*
 * Form body for third-party login. The six arguments are kept as fields and put into the map under
 * matching keys.
 */
package com.ralrobex.user.login;

import java.util.HashMap;

class ThirdLoginBody extends HashMap<String, Object> {
    final String accessToken, unionId, nickname, platform, avatar, sex;
    final ThirdLoginImpl presenter;

    ThirdLoginBody(ThirdLoginImpl thirdLogin, String accessToken, String unionId, String nickname, String platform, String avatar, String sex) {
        this.presenter = thirdLogin;
        this.accessToken = accessToken;
        this.unionId = unionId;
        this.nickname = nickname;
        this.platform = platform;
        this.avatar = avatar;
        this.sex = sex;
        // The token key is the lowercase "accesstoken", unlike the field name, and WeChatBindBody
        // uses the same key.
        this.put("accesstoken", accessToken);
        this.put("unionId", unionId);
        this.put("nickname", nickname);
        this.put("platform", platform);
        this.put("avatar", avatar);
        this.put("sex", sex);
    }
}
