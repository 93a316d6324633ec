/*
 * Chains the second phase of the progress animation: when the first animator ends normally, it
 * installs a 90 to 100 animator on the dialog and starts it.
 */
package com.dalsanex.module_wifi.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

class GettingReportAnimatorListener extends AnimatorListenerAdapter {
    final GettingReportDialog dialog;
    boolean cancelled;

    GettingReportAnimatorListener(GettingReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // Cancelling an animator also fires onAnimationEnd, so this flag keeps finishProgress from
        // starting the second phase.
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (cancelled) {
            return;
        }
        dialog.animator = ValueAnimator
                .ofInt(90, 100)
                .setDuration(5000);
        dialog.animator.addUpdateListener(new GettingReportSecondPhaseListener(this));
        dialog.animator.start();
    }
}
