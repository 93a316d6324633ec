/*
 * Two-entry map for move_gift without action. The fragment's path is read once, when the map is
 * built.
 */
package com.beltevio.module_step;

import java.util.HashMap;

// 充电页 move_gift 点位的上报参数
class ChargeMoveGiftSimpleParams extends HashMap<String, String>
{
    final ChargeFragment fragment;
    ChargeMoveGiftSimpleParams(final ChargeFragment fragment)
    {
        this.fragment = fragment;
        put("path", this.fragment.getPath());
        put("slot_id", "move_gift");
    }
}
