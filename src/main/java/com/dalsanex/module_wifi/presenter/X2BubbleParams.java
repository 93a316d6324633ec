/*
 * Request parameter map with "index", "coin" and "ticket" entries for the X2 bubble request; coin
 * is stored as a boxed Integer.
 */
package com.dalsanex.module_wifi.presenter;

import java.util.HashMap;

class X2BubbleParams extends HashMap<String, Object> {

    X2BubbleParams(X2BubblePresenter presenter, String index, int coin, String ticket) {
        super();
        put("index", index);
        put("coin", coin);
        put("ticket", ticket);
    }
}
