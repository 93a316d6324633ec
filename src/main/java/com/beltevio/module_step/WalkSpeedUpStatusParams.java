/*
 * Report map for the walk_button slot carrying a fixed status string. The fragment's path is read
 * once, in the constructor.
 */
package com.beltevio.module_step;

import java.util.HashMap;

class WalkSpeedUpStatusParams extends HashMap<String, String>
{
    final WalkFragment2 fragment;
    WalkSpeedUpStatusParams(final WalkFragment2 fragment)
    {
        this.fragment = fragment;
        put("path", this.fragment.getPath());
        put("slot_id", "walk_button");
        put("status", "wd_02豆加速");
    }
}
