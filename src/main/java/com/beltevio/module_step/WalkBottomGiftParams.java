/*
 * Walk-page counterpart of ChargeBottomGiftParams: path from WalkFragment2 at construction,
 * bottom_gift slot, and action fixed at 100.
 */
package com.beltevio.module_step;

import java.util.HashMap;

// 走路页 bottom_gift 点位的上报参数，带 action
class WalkBottomGiftParams extends HashMap<String, String>
{
    final WalkFragment2 fragment;
    WalkBottomGiftParams(final WalkFragment2 fragment)
    {
        this.fragment = fragment;
        put("path", this.fragment.getPath());
        put("slot_id", "bottom_gift");
        put("action", "100");
    }
}
