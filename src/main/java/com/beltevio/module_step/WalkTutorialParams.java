/*
 * Walk-page counterpart of ChargeTutorialParams. The path comes from WalkFragment2 at construction
 * time and is not refreshed.
 */
package com.beltevio.module_step;

import java.util.HashMap;

// 走路页赚钱教程点位的上报参数
class WalkTutorialParams extends HashMap<String, String>
{
    final WalkFragment2 fragment;
    WalkTutorialParams(final WalkFragment2 fragment)
    {
        this.fragment = fragment;
        put("path", this.fragment.getPath());
        put("slot_id", "make_money_tutorial");
    }
}
