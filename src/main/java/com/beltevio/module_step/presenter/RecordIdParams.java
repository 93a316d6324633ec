/*
 * Request map for the milestone reward call, with a single "recordId" entry; the presenter and the
 * id are also kept as final fields.
 */
package com.beltevio.module_step.presenter;

import com.ralrobex.lib_base.base.BasePresenter;

import java.util.HashMap;

/** milestoneReward 的请求参数 */
class RecordIdParams extends HashMap<String, Object> {
    final BasePresenter<?> presenter;
    final String recordId;

    RecordIdParams(BasePresenter<?> presenter, String recordId) {
        this.presenter = presenter;
        this.recordId = recordId;
        put("recordId", this.recordId);
    }
}
