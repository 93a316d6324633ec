/*
 * When the animation it listens to ends, hands the dialog to
 * GuideScratchAllCardsDialog.dismissAfterAnimation; other animator events are ignored.
 */
package com.beltevio.module_welfare.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class GuideScratchAnimationEndListener extends AnimatorListenerAdapter {
  final GuideScratchAllCardsDialog dialog;

  GuideScratchAnimationEndListener(GuideScratchAllCardsDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onAnimationEnd(Animator animation) {
    GuideScratchAllCardsDialog.dismissAfterAnimation(dialog);
  }
}
