/*
 * Guide callback holder for WithdrawActivity. Its b callback clears the activity's isGuideShowing
 * flag, and its a callback does nothing.
 */
package com.beltevio.module_wallet.ui;

import com.app.hubert.guide.a.g_2;
import com.app.hubert.guide.b.b_2;

class GuideDismissListener implements b_2 {
    final WithdrawActivity activity;

    GuideDismissListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(g_2 guide) {
        activity.isGuideShowing = false;
    }

    @Override
    public void a(g_2 guide) {
    }
}
