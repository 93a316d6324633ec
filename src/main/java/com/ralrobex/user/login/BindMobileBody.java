/*
 * Form body for the bind-mobile request. The four arguments are kept as fields and also put into
 * the map under the keys mobile, action, vcode and force. That map is what the presenter passes to
 * ApiHelper.getText.
 */
package com.ralrobex.user.login;

import java.util.HashMap;

class BindMobileBody extends HashMap<String, Object> {
    final String mobile;
    final String action;
    final String vcode;
    final String force;
    final BindMobileImpl presenter;

    BindMobileBody(BindMobileImpl bindMobile, String mobile, String action, String vcode, String force) {
        this.presenter = bindMobile;
        this.mobile = mobile;
        this.action = action;
        this.vcode = vcode;
        this.force = force;
        this.put("mobile", mobile);
        this.put("action", action);
        this.put("vcode", vcode);
        this.put("force", force);
    }
}
