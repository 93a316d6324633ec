/*
 * Request map for the bubble report call, holding a single "bubbleId" entry; the presenter and the
 * id are also kept as final fields.
 */
package com.beltevio.module_step.presenter;

import com.ralrobex.lib_base.base.BasePresenter;

import java.util.HashMap;

/** bubbleReport 的请求参数 */
class BubbleIdParams extends HashMap<String, Object> {
    final BasePresenter<?> presenter;
    final String bubbleId;

    BubbleIdParams(BasePresenter<?> presenter, String bubbleId) {
        this.presenter = presenter;
        this.bubbleId = bubbleId;
        put("bubbleId", this.bubbleId);
    }
}
