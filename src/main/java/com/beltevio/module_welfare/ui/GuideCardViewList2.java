/*
 * Holds the activity's three card views in the fixed order cardView1, cardView2, cardView3. They
 * are read once at construction, so the views must already be assigned.
 */
package com.beltevio.module_welfare.ui;

import android.view.View;

import java.util.ArrayList;

/**
 * 卡片视图集合
 */
class GuideCardViewList2 extends ArrayList<View> {
    final GuideScratchCardActivity2 activity;

    GuideCardViewList2(GuideScratchCardActivity2 activity) {
        this.activity = activity;

        add(activity.cardView1);
        add(activity.cardView2);
        add(activity.cardView3);
    }
}
