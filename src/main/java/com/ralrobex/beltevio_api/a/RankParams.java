/*
 * Parameter map preset with fixed c and m entries, passed alongside the rank page.
 */
package com.ralrobex.beltevio_api.a;

import java.util.HashMap;

class RankParams extends HashMap<String, String> {

    RankParams() {
        put("c", "App_Rank");
        put("m", "coinRank");
    }
}
