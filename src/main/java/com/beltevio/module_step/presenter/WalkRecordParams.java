/*
 * Map used as the walk-record request argument; it puts the given value under the key "stepCnt",
 * the same key StepCntBubbleParams uses.
 */
package com.beltevio.module_step.presenter;

import java.util.HashMap;

class WalkRecordParams extends HashMap<String, Object> {
    final WalkBubblePresenter presenter;
    final int stepCnt;

    WalkRecordParams(WalkBubblePresenter walkBubblePresenter, int stepCnt) {
        this.presenter = walkBubblePresenter;
        this.stepCnt = stepCnt;
        put("stepCnt", Integer.valueOf(this.stepCnt));
    }
}
