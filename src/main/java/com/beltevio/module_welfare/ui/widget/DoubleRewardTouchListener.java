/*
 * Copies the id reported by a feed ad touch into the activity's touchId field, replacing any
 * earlier one.
 */
package com.beltevio.module_welfare.ui.widget;

import com.provider.lib_provider.common_ad.listener.AdTouchListener;

class DoubleRewardTouchListener implements AdTouchListener {
  final ScratchDoubleRewardDialogActivity activity;

  DoubleRewardTouchListener(ScratchDoubleRewardDialogActivity activity) {
    this.activity = activity;
  }

  @Override public void isTouch(String s) {
    activity.touchId = s;
  }
}
