/*
 * Builds the tracking map for the scratch success dialog. It reads cardid from the activity at
 * construction and fixes both type and autoContinue at "0".
 */
package com.beltevio.module_welfare.ui;

import java.util.HashMap;

/**
 * 刮卡页面成功弹窗埋点参数
 */
class ScratchSuccessPopParams extends HashMap<String, String> {
    final ScratchCardActivity2 activity;

    ScratchSuccessPopParams(ScratchCardActivity2 activity) {
        this.activity = activity;

        put("path", "scratchcard");
        put("slot_id", "success_pop");
        put("cardid", activity.cardId);
        put("type", "0");
        put("autoContinue", "0");
    }
}
