/*
 * Request parameter map holding one "bubbleId" entry, built by WalletPresenter for its bubble
 * report request.
 */
package com.dalsanex.module_wifi.presenter;

import java.util.HashMap;

class BubbleIdParamsMap extends HashMap<String, Object> {
    BubbleIdParamsMap(WalletPresenter presenter, String bubbleId) {
        super();
        put("bubbleId", bubbleId);
    }
}
