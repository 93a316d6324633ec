package com.weltetro.module_turntable;

import com.ralrobex.lib_common.util.LogUtil;
import com.weltetro.module_turntable.widget.DialogCloseListener;

class ThirdAwardListener implements DialogCloseListener {

  final TurntableFragment fragment;

  ThirdAwardListener(TurntableFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClose(boolean confirm) {
    LogUtil.info("创意广告开始调用shuju");
    // Claims on any close. Reads entry 2, so three cumulative awards must exist.
    fragment.presenter.loadStepsByReceive(fragment.roundInfo.cumulativeAward.get(2).num);
  }
}
