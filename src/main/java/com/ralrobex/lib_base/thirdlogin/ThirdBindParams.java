/*
 * Request body for the bind call made by ThirdLoginPresenter. The six account fields are put into
 * the map under the server's keys and also kept as fields, together with the presenter.
 */
package com.ralrobex.lib_base.thirdlogin;

import java.util.HashMap;

class ThirdBindParams extends HashMap<String,Object> {

    final ThirdLoginPresenter presenter;
    final String accessToken;
    final String unionId;
    final String nickname;
    final String platform;
    final String avatar;
    final String sex;

    ThirdBindParams(ThirdLoginPresenter presenter, String accessToken, String unionId, String nickname, String platform, String avatar, String sex) {
        this.presenter = presenter;
        this.accessToken = accessToken;
        this.unionId = unionId;
        this.nickname = nickname;
        this.platform = platform;
        this.avatar = avatar;
        this.sex = sex;

        // The token goes under the all-lowercase key "accesstoken".
        put("accesstoken", accessToken);
        put("unionId", unionId);
        put("nickname", nickname);
        put("platform", platform);
        put("avatar", avatar);
        put("sex", sex);
    }
}
