/*
 * Builds a code-login request body as a map of form values and also keeps each argument in a
 * field.
 */
package com.ralrobex.user.login;

import android.text.TextUtils;

import java.util.HashMap;

class LoginParams extends HashMap<String, Object> {

    final String mobile;
    final String vcode;
    final String bindFlag;
    final String thirdId;
    final String unionId;
    final LoginPresenter presenter;

    LoginParams(LoginPresenter presenter, String mobile, String vcode, String isBind, String thirdId, String unionId) {
        this.presenter = presenter;
        this.mobile = mobile;
        this.vcode = vcode;
        this.bindFlag = isBind;
        this.thirdId = thirdId;
        this.unionId = unionId;

        put("mobile", mobile);
        put("vcode", vcode);
        // An empty or null flag leaves out all three bind keys. With "1" from loginWithCode,
        // thirdId and unionId are put even when they are null.
        if (!TextUtils.isEmpty(isBind)) {
            put("isBind", isBind);
            put("thirdId", thirdId);
            put("unionId", unionId);
        }
    }
}
