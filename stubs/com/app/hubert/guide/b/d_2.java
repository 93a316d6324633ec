// Stand-in for NewbieGuide (com.app.hubert.guide), not served by Maven Central: its obfuscated layout listener d_2.
package com.app.hubert.guide.b;

import android.view.View;

import com.app.hubert.guide.a.g_2;

public interface d_2 {
    /** The page's tips layout is inflated into {@code view} and laid over the content. */
    void a(View view, g_2 controller);
}
