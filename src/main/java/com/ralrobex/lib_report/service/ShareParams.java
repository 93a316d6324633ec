/*
 * Builds the share request fields, the share type and the money limit, under the keys type and
 * limit_money; ShareReporter passes the map to ApiHelper.getText.
 */
package com.ralrobex.lib_report.service;

import java.util.HashMap;

class ShareParams extends HashMap<String, Object> {
    ShareParams(ShareReporter shareReporter, int mType, float mLimitMoney) {
        super();
        owner = shareReporter;
        type = mType;
        limitMoney = mLimitMoney;
        put("type", type);
        put("limit_money", limitMoney);
    }
    final ShareReporter owner;
    final int type;
    final float limitMoney;


}
