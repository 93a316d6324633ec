/*
 * Event parameter map for the walk_button slot carrying the fixed collect status string, with path
 * read from the fragment and no action entry.
 */
package com.dalsanex.module_wifi.ui;

import java.util.HashMap;

class WalkButtonCollectNoActionParams extends HashMap<String, String> {
    final WifiFragment2 fragment;

    WalkButtonCollectNoActionParams(WifiFragment2 fragment) {
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "walk_button");
        put("status", "wd_14\u53d6wd_02\u8c46");
    }
}
