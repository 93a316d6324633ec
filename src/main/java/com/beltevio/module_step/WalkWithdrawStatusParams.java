/*
 * Another walk_button report map. It differs from the speed-up and known maps only in its fixed
 * status string.
 */
package com.beltevio.module_step;

import java.util.HashMap;

class WalkWithdrawStatusParams extends HashMap<String, String>
{
    final WalkFragment2 fragment;
    WalkWithdrawStatusParams(final WalkFragment2 fragment)
    {
        this.fragment = fragment;
        put("path", this.fragment.getPath());
        put("slot_id", "walk_button");
        put("status", "wd_14取wd_02豆");
    }
}
