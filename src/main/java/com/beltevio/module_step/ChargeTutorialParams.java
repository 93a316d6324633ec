/*
 * Report map for the make_money_tutorial slot. It holds the fragment's path as read when the map
 * is constructed.
 */
package com.beltevio.module_step;

import java.util.HashMap;

// 充电页赚钱教程点位的上报参数
class ChargeTutorialParams extends HashMap<String, String>
{
    final ChargeFragment fragment;
    ChargeTutorialParams(final ChargeFragment fragment)
    {
        this.fragment = fragment;
        put("path", this.fragment.getPath());
        put("slot_id", "make_money_tutorial");
    }
}
