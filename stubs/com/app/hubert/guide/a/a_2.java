// Stand-in for NewbieGuide (com.app.hubert.guide), not served by Maven Central: its obfuscated builder a_2 (label, pages, listener).
package com.app.hubert.guide.a;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final Activity activity;
    private final List<com.app.hubert.guide.c.a_2> pages = new ArrayList<>();
    private String label;
    private boolean alwaysShow;
    private com.app.hubert.guide.b.b_2 listener;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    /** The guide's name; a guide not {@link #a(boolean) always shown} is shown once per name. */
    public a_2 a(String label) {
        this.label = label;
        return this;
    }

    public a_2 a(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    /** Told when the guide is shown and when it is removed. */
    public a_2 a(com.app.hubert.guide.b.b_2 listener) {
        this.listener = listener;
        return this;
    }

    /** Adds a page; pages are shown one after the other. */
    public a_2 a(com.app.hubert.guide.c.a_2 page) {
        pages.add(page);
        return this;
    }

    /** Shows the guide and returns its controller. */
    public g_2 b() {
        g_2 controller = new g_2(activity, label, alwaysShow, listener, pages);
        controller.show();
        return controller;
    }
}
