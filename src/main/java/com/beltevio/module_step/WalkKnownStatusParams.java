/*
 * Walk-page report map for walk_button with a fixed status string. All entries, including the
 * fragment's path, are set at construction.
 */
package com.beltevio.module_step;

import java.util.HashMap;

class WalkKnownStatusParams extends HashMap<String, String>
{
    final WalkFragment2 fragment;
    WalkKnownStatusParams(final WalkFragment2 fragment)
    {
        this.fragment = fragment;
        put("path", this.fragment.getPath());
        put("slot_id", "walk_button");
        put("status", "我知道了");
    }
}
