/*
 * Decides what follows a red bag dialog closing: true starts an ad for the current step's red bag
 * scene under a loading dialog, and false only continues spinning in auto mode.
 */
package com.weltetro.module_turntable;

import com.ralrobex.lib_base.widget.LoadingDialog;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.weltetro.module_turntable.widget.DialogCloseListener;

class RedBagCloseListener2 implements DialogCloseListener {
    final TurntableFragment fragment;

    RedBagCloseListener2(TurntableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClose(boolean result) {
        if (result) {
            LoadingDialog.show(fragment.getFragmentManager());
            // Message 4 is queued four seconds out on the fragment's handler, alongside the ad
            // request.
            fragment.handler.sendEmptyMessageDelayed(4, 4000L);

            ServiceLocator.getCommonAdProvider().a(fragment.currentStep.sceneIdTurnTableRedBag, fragment.getActivity(), new AwardAdListener(this));
        } else {
            if (fragment.autoSwitch.isChecked()) {
                // With the auto switch on but resumed2 false, nothing happens, so no spin starts.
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
