/*
 * Report parameters for a bottom tab, using the tab's tag as both path and slot_id.
 */
package com.ralrobex.module_main.ui;

import com.ralrobex.lib_base.widget.BottomNavigator.TabItem;

import java.util.HashMap;

class TabTrackParams extends HashMap<String, String> {

    final MainActivity activity;
    final TabItem tab;

    TabTrackParams(MainActivity activity, TabItem tab) {
        super();
        this.activity = activity;
        this.tab = tab;

        put("path", tab.tag);
        put("slot_id", tab.tag);
    }
}
