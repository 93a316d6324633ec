/*
 * Two entries: the WalkFragment2 path read at construction and the fixed slot_id money.
 */
package com.beltevio.module_step;

import java.util.HashMap;

// 走路页 money 点位的上报参数
class WalkMoneyParams extends HashMap<String, String>
{
    final WalkFragment2 fragment;
    WalkMoneyParams(final WalkFragment2 fragment)
    {
        this.fragment = fragment;
        put("path", this.fragment.getPath());
        put("slot_id", "money");
    }
}
