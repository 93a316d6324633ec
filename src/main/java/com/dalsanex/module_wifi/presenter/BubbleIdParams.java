/*
 * Request parameter map holding a single "bubbleId" entry for a bubble report call.
 */
package com.dalsanex.module_wifi.presenter;

import java.util.HashMap;

class BubbleIdParams extends HashMap<String, Object> {
    BubbleIdParams(BubblePresenter presenter, String bubbleId) {
        super();
        put("bubbleId", bubbleId);
    }
}
