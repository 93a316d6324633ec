/*
 * Handles the close of a doubling offer dialog for one round step. Confirming shows a loading
 * dialog, posts delayed handler message 4 and requests the step's redouble-scene ad, whose
 * DoublingAdCallback loads the doubled step. Declining restarts the spin only when the auto switch
 * is checked and the fragment's resumed2 flag is set.
 */
package com.weltetro.module_turntable;

import android.util.Log;

import com.ralrobex.lib_base.widget.LoadingDialog;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.beltevio_api.bean.round.RoundStep;
import com.weltetro.module_turntable.widget.DialogCloseListener;

class DoublingDialogListener implements DialogCloseListener {

  final TurntableFragment fragment;
  final RoundStep step;

  DoublingDialogListener(TurntableFragment fragment, RoundStep step) {
    this.fragment = fragment;
    this.step = step;
  }

  @Override
  public void onClose(boolean confirm) {
    Log.i("TAG", "11111");
    if (confirm) {
      LoadingDialog.show(fragment.getFragmentManager());
      fragment.handler.sendEmptyMessageDelayed(4, 4000);
      ServiceLocator.getCommonAdProvider()
          .showAd(step.sceneIdRedouble, fragment.getActivity(), new DoublingAdCallback(this));
    } else {
      if (fragment.autoSwitch.isChecked() && fragment.resumed2) {
        fragment.startRunButton.callOnClick();
      }
    }
  }
}
