/*
 * Orders newcomer items by date, newest first, because the difference is taken as item2 minus
 * item1.
 */
package com.ralrobex.module_main.ui.widget;

import com.ralrobex.module_main.ui.newcomer.NewcomerAdapter;

import java.util.Comparator;

/**
 * 比较器 - 按日期降序排列
 */
class SignedRewardComparator implements Comparator<NewcomerAdapter.NewcomerItem> {

    final SignedRewardActivity3 activity;

    SignedRewardComparator(SignedRewardActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public int compare(NewcomerAdapter.NewcomerItem item1, NewcomerAdapter.NewcomerItem item2) {
        long timeDiff = item2.date - item1.date;
        // Returning only the sign avoids narrowing the long difference to int. For example,
        // item1.date 100 and item2.date 200 give a diff of 100, so this returns 1 and item2 sorts
        // ahead.
        if (timeDiff > 0L) {
            return 1;
        }
        if (timeDiff < 0L) {
            return -1;
        }
        return 0;
    }
}
