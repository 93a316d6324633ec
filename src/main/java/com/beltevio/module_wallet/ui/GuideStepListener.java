/*
 * Guide callback holder for WithdrawActivity. It sets the shared isGuideShowing flag to true in a,
 * and hands b to the activity's onGuideRemoved.
 */
package com.beltevio.module_wallet.ui;

import com.app.hubert.guide.a.g_2;
import com.app.hubert.guide.b.b_2;

class GuideStepListener implements b_2 {
    final WithdrawActivity activity;

    GuideStepListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g_2 guide) {
        activity.isGuideShowing = true;
    }

    @Override
    public void b(g_2 guide) {
        activity.onGuideRemoved();
    }
}
