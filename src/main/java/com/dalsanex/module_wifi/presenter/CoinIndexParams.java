/*
 * Request parameter map holding an "index" string and a boxed "coin" integer for a
 * CountdownPresenter call.
 */
package com.dalsanex.module_wifi.presenter;

import java.util.HashMap;

class CoinIndexParams extends HashMap<String, Object> {
    CoinIndexParams(CountdownPresenter presenter, String index, int coin) {
        super();
        put("index", index);
        put("coin", coin);
    }
}
