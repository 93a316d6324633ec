/*
 * Same keys as ChargeBottomGiftParams but without action. Entries are set once at construction
 * from the fragment's current path.
 */
package com.beltevio.module_step;

import java.util.HashMap;

// 充电页 bottom_gift 点位的上报参数
class ChargeBottomGiftSlotParams extends HashMap<String, String>
{
    final ChargeFragment fragment;
    ChargeBottomGiftSlotParams(final ChargeFragment fragment)
    {
        this.fragment = fragment;
        put("path", this.fragment.getPath());
        put("slot_id", "bottom_gift");
    }
}
