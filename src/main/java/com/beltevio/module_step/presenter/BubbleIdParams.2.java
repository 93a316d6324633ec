package com.beltevio.module_step.presenter;

import java.util.HashMap;

class BubbleIdParams extends HashMap<String, Object> {
    final WalkBubblePresenter presenter;
    final String bubbleId;

    BubbleIdParams(WalkBubblePresenter walkBubblePresenter, String str) {
        this.presenter = walkBubblePresenter;
        this.bubbleId = str;
        put("bubbleId", this.bubbleId);
    }
}
