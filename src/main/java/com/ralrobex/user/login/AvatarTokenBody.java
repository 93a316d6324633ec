/*
 * Request body for fetching an avatar upload token, fixed to extension "jpg" and type "1".
 */
package com.ralrobex.user.login;

import java.util.HashMap;

class AvatarTokenBody extends HashMap<String, Object> {
    final UserInfoImpl presenter;

    AvatarTokenBody(UserInfoImpl userInfo) {
        this.presenter = userInfo;
        this.put("ext", "jpg");
        this.put("type", "1");
    }
}
