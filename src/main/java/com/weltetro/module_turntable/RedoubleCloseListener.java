/*
 * Acts on a doubling dialog's close result. True shows a loading dialog, queues message 4 on the
 * fragment's handler after 4000 ms and requests an ad for the current step's redouble scene. False
 * clicks the start button only when the auto switch is checked and resumed2 is true.
 */
package com.weltetro.module_turntable;

import android.util.Log;

import com.ralrobex.lib_base.widget.LoadingDialog;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.beltevio_api.bean.round.RoundStep;
import com.weltetro.module_turntable.widget.DialogCloseListener;

class RedoubleCloseListener implements DialogCloseListener {
    final TurntableFragment fragment;
    /**
     * Step whose doublingId AdCallback sends once the ad succeeds.
     */
    final RoundStep step;

    RedoubleCloseListener(TurntableFragment fragment, RoundStep step) {
        this.fragment = fragment;
        this.step = step;
    }

    @Override
    public void onClose(boolean result) {
        Log.i("TAG", "11111");
        if (result) {
            LoadingDialog.show(fragment.getFragmentManager());
            fragment.handler.sendEmptyMessageDelayed(4, 4000L);
            ServiceLocator.getCommonAdProvider().a(fragment.currentStep.sceneIdRedouble, fragment.getActivity(), new AdCallback(this));
        } else {
            if (fragment.autoSwitch.isChecked()) {
                if (!fragment.resumed2) {
                    return;
                }
                fragment.startRunButton.callOnClick();
            } else {
                return;
            }
        }
    }
}
