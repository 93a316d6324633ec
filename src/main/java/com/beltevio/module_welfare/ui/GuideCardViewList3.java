/*
 * Collects cardView1, cardView2 and cardView3 in that order. The references are taken when the
 * list is built, so later reassignment is not reflected.
 */
package com.beltevio.module_welfare.ui;

import android.view.View;

import java.util.ArrayList;

/**
 * 卡片视图集合
 */
class GuideCardViewList3 extends ArrayList<View> {
    final GuideScratchCardActivity3 activity;

    GuideCardViewList3(GuideScratchCardActivity3 activity) {
        this.activity = activity;

        add(activity.cardView1);
        add(activity.cardView2);
        add(activity.cardView3);
    }
}
