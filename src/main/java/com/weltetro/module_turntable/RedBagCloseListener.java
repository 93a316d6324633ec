/*
 * Runs when the AwardJinBiGetDialog12 that showDoubleStep opens is closed, whatever the confirm
 * flag is: it shows a loading dialog, schedules handler message 4 after 4000 ms and requests the
 * red-bag interstitial for the current step.
 */
package com.weltetro.module_turntable;

import com.ralrobex.lib_base.widget.LoadingDialog;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.weltetro.module_turntable.widget.DialogCloseListener;

class RedBagCloseListener implements DialogCloseListener {
    final TurntableFragment fragment;

    RedBagCloseListener(TurntableFragment turntableFragment) {
        this.fragment = turntableFragment;
    }

    @Override // com.weltetro.module_turntable.widget.DialogCloseListener
    public void onClose(boolean confirm) {
        LoadingDialog.show(this.fragment.getFragmentManager());
        this.fragment.handler.sendEmptyMessageDelayed(4, 4000);
        // Needs fragment.currentStep to be set, which showStep does before any award dialog can be
        // opened.
        ServiceLocator.getCommonAdProvider().loadInterstitialAd(this.fragment.currentStep.sceneIdTurnTableRedBag, this.fragment.getActivity(), new RedBagAdListener(this));
    }
}
