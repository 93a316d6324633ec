/*
 * Report parameters for a global_buoy exposure, built when the main pager changes page, naming the
 * current tab's fragment path as extra_path.
 */
package com.ralrobex.module_main.ui;

import com.ralrobex.lib_base.widget.BottomNavigator.TabItem;

import java.util.HashMap;

class GlobalBuoyParams extends HashMap<String, String> {
    final MainPageChangeListener listener;

    GlobalBuoyParams(MainPageChangeListener listener) {
        super();
        this.listener = listener;

        put("path", "global_buoy");
        put("slot_id", "expose");
        put("action", "100");
        // Looks up the tab at the pager's current item, so the pager pages and tabItems must be in
        // the same order.
        put("extra_path", ((TabItem) listener.activity.tabItems.get(listener.activity.viewPager.getCurrentItem())).FragmentClz.getPath());
    }
}
