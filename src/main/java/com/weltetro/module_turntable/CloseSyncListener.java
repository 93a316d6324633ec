/*
 * Dialog close listener that asks the fragment's presenter to reload the round info, whether the
 * dialog was confirmed or dismissed.
 */
package com.weltetro.module_turntable;

import com.weltetro.module_turntable.widget.DialogCloseListener;

class CloseSyncListener implements DialogCloseListener {

  final TurntableFragment fragment;

  CloseSyncListener(TurntableFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClose(boolean confirm) {
    fragment.presenter.loadRoundInfo();
  }
}
