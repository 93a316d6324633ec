/*
 * Parameter map preset with fixed c and m entries, passed alongside the withdraw page.
 */
package com.ralrobex.beltevio_api.a;

import java.util.HashMap;

class WithdrawParams extends HashMap<String, String> {
    WithdrawParams() {
        put("c", "App_Member");
        put("m", "withdrawLog");
    }
}
