/*
 * Handles the rewarded video started from the double-reward button: onRewardVerify records whether
 * the reward was granted, and onSuccess then either reports an aborted watch or asks the
 * activity's presenter to load the doubled record using ids read from AppSourceTracker.
 */
package com.beltevio.module_welfare.ui.widget;

import android.widget.LinearLayout;

import com.ralrobex.lib_common.data.AppSourceTracker;
import com.ralrobex.lib_common.util.ToastUtils;
import com.provider.lib_provider.common_ad.listener.RewardVideoListener;
import com.beltevio.module_welfare.R;

class DoubleRewardAdCallback implements RewardVideoListener {
  /**
   * Set only by onRewardVerify, so that call must come before onSuccess for the doubling to go
   * ahead.
   */
  private boolean rewarded;
  final ScratchDoubleRewardDialogActivity activity;
  final LinearLayout layout;

  DoubleRewardAdCallback(ScratchDoubleRewardDialogActivity activity, LinearLayout layout) {
    this.activity = activity;
    this.layout = layout;
  }

  @Override public void onError() {
    ToastUtils.showToast(activity.getString(R.string.lib_common_reward_video_failed_tips));
    // Each outcome makes the button clickable again, because the activity disabled it before
    // showing the video.
    layout.setClickable(true);
  }

  @Override public void onRewardVerify(boolean b) {
    rewarded = b;
  }

  @Override public void onSuccess() {
    if (!rewarded) {
      ToastUtils.showToast(activity.getString(R.string.lib_common_reward_video_abort_tips));
      layout.setClickable(true);
      return;
    }
    if (activity.presenter != null) {
      String cardId = AppSourceTracker.getInstance().get("card_id");
      String recordId = AppSourceTracker.getInstance().get("record_id");
      String recodeHash = AppSourceTracker.getInstance().get("recode_hash");
      activity.presenter.loadRedoubleRecord(cardId, recordId, recodeHash);
    }
    layout.setClickable(true);
  }
}
