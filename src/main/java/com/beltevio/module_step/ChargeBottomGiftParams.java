/*
 * Fills its report entries once, in the constructor. The fragment's path is read at creation, and
 * later path changes are not reflected.
 */
package com.beltevio.module_step;

import java.util.HashMap;

// 充电页 bottom_gift 点位的上报参数，带 action
class ChargeBottomGiftParams extends HashMap<String, String>
{
    final ChargeFragment fragment;
    ChargeBottomGiftParams(final ChargeFragment fragment)
    {
        this.fragment = fragment;
        put("path", this.fragment.getPath());
        put("slot_id", "bottom_gift");
        put("action", "100");
    }
}
