/*
 * Report parameters for a withdraw tap on WithdrawActivity in the insufficient case. The tapped
 * tier's money goes in as type, with a fixed scene label for this case.
 */
package com.beltevio.module_wallet.ui;

import com.ralrobex.beltevio_api.bean.wallet.WithdrawProgressBean;

import java.util.HashMap;

class WithdrawInsufficientParams extends HashMap<String, String> {
    final WithdrawActivity activity;
    final WithdrawProgressBean progressBean;

    WithdrawInsufficientParams(WithdrawActivity activity, WithdrawProgressBean progressBean) {
        this.activity = activity;
        this.progressBean = progressBean;
        put("path", activity.getPath());
        put("slot_id", "withdraw");
        // String.valueOf turns the tier's money into text, whatever numeric type it has.
        put("type", String.valueOf(progressBean.money));
        put("scene", "wd_05不足");
    }
}
