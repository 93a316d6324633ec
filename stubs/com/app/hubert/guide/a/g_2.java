// Stand-in for NewbieGuide (com.app.hubert.guide), not served by Maven Central: its obfuscated controller g_2 (the guide on screen).
package com.app.hubert.guide.a;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Shows the guide's pages over the activity's content, one after the other: a page's click views lead to the
 * next page, the last one removes the guide. The listener hears {@code a} when shown, {@code b} when removed.
 */
public class g_2 {
    private static final String PREFS_NAME = "newbie_guide";

    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final com.app.hubert.guide.b.b_2 listener;
    private final List<com.app.hubert.guide.c.a_2> pages;
    private ViewGroup content;
    private View layer;
    private int current;

    g_2(Activity activity, String label, boolean alwaysShow, com.app.hubert.guide.b.b_2 listener,
        List<com.app.hubert.guide.c.a_2> pages) {
        this.activity = activity;
        this.label = label;
        this.alwaysShow = alwaysShow;
        this.listener = listener;
        this.pages = pages;
    }

    void show() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (!alwaysShow && prefs.getBoolean(label, false)) {
            return;
        }
        prefs.edit().putBoolean(label, true).apply();
        content = activity.findViewById(android.R.id.content);
        showPage(0);
        if (listener != null) {
            listener.a(this);
        }
    }

    private void showPage(int index) {
        if (layer != null) {
            content.removeView(layer);
        }
        current = index;
        layer = pages.get(index).createLayer(activity, v -> next());
        content.addView(layer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pages.get(index).onLayerShown(layer, this);
    }

    /** Shows guide page {@code index}. */
    public void a(int index) {
        showPage(index);
    }

    private void next() {
        if (current + 1 < pages.size()) {
            showPage(current + 1);
        } else {
            b();
        }
    }

    /** Removes the guide (when it is on screen). */
    public void b() {
        if (layer == null) {
            return;
        }
        content.removeView(layer);
        layer = null;
        if (listener != null) {
            listener.b(this);
        }
    }
}
