/*
 * Closing the turntable dialog, confirmed or not, shows a loading dialog, posts delayed message 4
 * and requests the step's turntable-scene ad, passing results to TurntableAdCallback.
 */
package com.weltetro.module_turntable;

import com.ralrobex.lib_base.widget.LoadingDialog;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.beltevio_api.bean.round.RoundStep;
import com.weltetro.module_turntable.widget.DialogCloseListener;

class TurntableDialogListener implements DialogCloseListener {

  final TurntableFragment fragment;
  final RoundStep step;

  TurntableDialogListener(TurntableFragment fragment, RoundStep step) {
    this.fragment = fragment;
    this.step = step;
  }

  @Override
  public void onClose(boolean confirm) {
    LoadingDialog.show(fragment.getFragmentManager());
    // Posted before the ad request, so it is queued even if that call fails at once.
    fragment.handler.sendEmptyMessageDelayed(4, 4000);
    ServiceLocator.getCommonAdProvider()
        .showAd(step.sceneIdTurnTable, fragment.getActivity(), new TurntableAdCallback(this));
  }
}
