/*
 * Map of user account fields for a page, accesstoken, unionId, nickname, avatar and openid, plus
 * success set to true; each value is stored as given, nulls included.
 */
package com.ralrobex.lib_base.DSBridge;

import java.util.HashMap;

class ShareUserInfoResult extends HashMap<String, Object> {

    ShareUserInfoResult(
            String accesstoken,
            String unionId,
            String nickname,
            String avatar,
            String openid
    ) {
        put("accesstoken", accesstoken);
        put("unionId", unionId);
        put("nickname", nickname);
        put("avatar", avatar);
        put("openid", openid);
        put("success", true);
    }
}
