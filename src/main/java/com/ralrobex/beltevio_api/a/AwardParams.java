/*
 * Fixed c and m entries plus a caller-given display entry, also kept in the display field.
 */
package com.ralrobex.beltevio_api.a;

import java.util.HashMap;

class AwardParams extends HashMap<String, String> {
    final String display;

    AwardParams(String display) {
        this.display = display;
        put("c", "App_Award");
        put("m", "requestConfig");
        put("display", display);
    }
}
