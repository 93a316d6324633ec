/*
 * Request parameter map with a single integer "coin" entry.
 */
package com.dalsanex.module_wifi.presenter;

import java.util.HashMap;

class CoinParams extends HashMap<String, Object> {
    CoinParams(CountdownPresenter presenter, int coin) {
        super();
        put("coin", coin);
    }
}
