/*
 * Forwards a dialog's dismissal to ConfirmDialogManager.onDialogDismissed for the activity that
 * showed it, but only while that activity is not destroyed.
 */
package com.ralrobex.lib_base.interceptor;

import android.app.Activity;
import android.content.DialogInterface;

class ConfirmDialogDismissListener implements DialogInterface.OnDismissListener {

    final Activity activity;

    ConfirmDialogDismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!activity.isDestroyed()) {
            ConfirmDialogManager.onDialogDismissed(activity);
        }
    }

}
