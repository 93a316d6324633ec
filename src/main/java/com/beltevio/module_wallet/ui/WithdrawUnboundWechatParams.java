/*
 * Report parameters for a withdraw tap on WithdrawActivity. The tapped tier's money goes in as
 * type, with the fixed scene label for the account-not-bound case.
 */
package com.beltevio.module_wallet.ui;

import com.ralrobex.beltevio_api.bean.wallet.WithdrawProgressBean;

import java.util.HashMap;

class WithdrawUnboundWechatParams extends HashMap<String, String> {
    final WithdrawActivity activity;
    final WithdrawProgressBean progressBean;

    WithdrawUnboundWechatParams(WithdrawActivity activity, WithdrawProgressBean progressBean) {
        this.activity = activity;
        this.progressBean = progressBean;
        put("path", activity.getPath());
        put("slot_id", "withdraw");
        // String.valueOf turns the tier's money into text, so the report value follows the bean's
        // own formatting.
        put("type", String.valueOf(progressBean.money));
        put("scene", "未绑定微信");
    }
}
