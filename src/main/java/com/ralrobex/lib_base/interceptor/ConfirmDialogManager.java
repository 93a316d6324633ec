/*
 * Keeps at most one confirm dialog per activity class name in a static map. It builds, registers
 * and shows a dialog, and it removes and dismisses one again. A dismiss listener is attached when
 * the dialog is shown, and it reports back through onDialogDismissed.
 */
package com.ralrobex.lib_base.interceptor;

import android.app.Activity;

import com.ralrobex.lib_base.widget.ConfirmDialog;

import java.util.HashMap;
import java.util.Map;

public class ConfirmDialogManager {

    private static Map<String, ConfirmDialog> dialogs = new HashMap<>();

    private static void dismissDialog(Activity activity){
        if ( activity != null){
            ConfirmDialog confirmDialog = dialogs.get(getActivityKey(activity));
           ConfirmDialog dialog = dialogs.remove(getActivityKey(activity));
            if ( dialog != null)
                dialog.dismiss();
        }
    }

    /**
     * The key is the class name relative to the package, so two instances of one activity class
     * share a single entry.
     */
    private static String getActivityKey(Activity activity) {
        return activity.getLocalClassName();
    }

    private static void showDialog(Activity activity){
        ConfirmDialog dialog = dialogs.get(getActivityKey(activity));
        // A new dialog is built only when none is stored for this key or the stored one is not
        // showing, so calls made while it is visible do nothing.
        if ( dialog == null || !dialog.isShowing()){
            dialog = ConfirmDialog.create(activity)
                    .setDialogTitle("当前设备环境异常")
                    .setContent("请不要打开无障碍模式和使用虚拟机登录APP")
                    .setConfirmButtonText("重试");
            dialog.setOnDismissListener(new ConfirmDialogDismissListener(activity));
            dialogs.put(getActivityKey(activity), dialog);
            dialog.show();
        }
    }

    public static void onDialogDismissed(Activity activity) {
    }

    public static void onDialogShown(Activity activity) {
    }

}
