/*
 * Snapshot map built in the constructor: the fragment's path at creation, the walk_button slot and
 * a fixed status string.
 */
package com.beltevio.module_step;

import java.util.HashMap;

// 充电页 walk_button 点位“我知道了”状态的上报参数
class ChargeKnownParams extends HashMap<String, String>
{
    final ChargeFragment fragment;
    ChargeKnownParams(final ChargeFragment fragment)
    {
        this.fragment = fragment;
        put("path", this.fragment.getPath());
        put("slot_id", "walk_button");
        put("status", "我知道了");
    }
}
