/*
 * A request-parameter map holding one entry, "signType"; the presenter and type are also kept as
 * fields, which are not map entries.
 */
package com.ralrobex.module_main.mvp.presenter;

import java.util.HashMap;

class SignTypeParams extends HashMap<String, Object> {
    final DailySignAwardPresenter presenter;
    final String signType;

    SignTypeParams(DailySignAwardPresenter presenter, String signType) {
        this.presenter = presenter;
        this.signType = signType;
        put("signType", signType);
    }
}
