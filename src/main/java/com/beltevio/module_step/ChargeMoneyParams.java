/*
 * Holds two entries: the path read from the fragment when constructed, and the fixed slot_id
 * money.
 */
package com.beltevio.module_step;

import java.util.HashMap;

// 充电页 money 点位的上报参数
class ChargeMoneyParams extends HashMap<String, String>
{
    final ChargeFragment fragment;
    ChargeMoneyParams(final ChargeFragment fragment)
    {
        this.fragment = fragment;
        put("path", this.fragment.getPath());
        put("slot_id", "money");
    }
}
