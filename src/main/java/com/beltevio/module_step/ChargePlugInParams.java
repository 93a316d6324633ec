/*
 * Unlike the other charge maps, path is the fixed value main rather than the fragment's path.
 */
package com.beltevio.module_step;

import java.util.HashMap;

// main 页 plug_in_charger 点位的上报参数
class ChargePlugInParams extends HashMap<String, String>
{
    final ChargeFragment fragment;
    ChargePlugInParams(final ChargeFragment fragment)
    {
        this.fragment = fragment;
        put("path", "main");
        put("slot_id", "plug_in_charger");
    }
}
