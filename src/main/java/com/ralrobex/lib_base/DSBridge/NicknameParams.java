/*
 * One-entry map holding the current user's nickname, read from the user info provider.
 */
package com.ralrobex.lib_base.DSBridge;

import com.ralrobex.lib_common.route.ServiceLocator;

import java.util.HashMap;

class NicknameParams extends HashMap<String, String> {

    NicknameParams() {
        put("nickname", ServiceLocator.getUserInfoProvider().getNickname());
    }
}
