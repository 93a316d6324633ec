package com.ralrobex.lib_base.DSBridge;

import java.util.HashMap;

/**
 * Result map handed back to the H5 page after third-party auth. Key names are used as they stand,
 * and success is always true.
 */
class H5AuthSuccessParams extends HashMap<String, Object> {
    /**
     * Kept as a field, so it is not one of the map entries.
     */
    final H5AuthListener handler;

    H5AuthSuccessParams(H5AuthListener handler, String accessToken, String unionId, String nickname, String avatar, String openId) {
        super();
        this.handler = handler;
        this.put("accesstoken", accessToken);
        this.put("unionId", unionId);
        this.put("nickname", nickname);
        this.put("avatar", avatar);
        this.put("openid", openId);
        this.put("success", true);
    }
}
