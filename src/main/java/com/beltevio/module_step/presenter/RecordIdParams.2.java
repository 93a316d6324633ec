package com.beltevio.module_step.presenter;

import java.util.HashMap;

class RecordIdParams extends HashMap<String, Object> {
    final StepRedoublePresenter presenter;
    final String recordId;

    RecordIdParams(StepRedoublePresenter stepRedoublePresenter, String str) {
        this.presenter = stepRedoublePresenter;
        this.recordId = str;
        put("recordId", this.recordId);
    }
}
