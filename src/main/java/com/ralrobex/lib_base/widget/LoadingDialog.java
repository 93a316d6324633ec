package com.ralrobex.lib_base.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.lib_base.R;
import com.ralrobex.lib_base.base.BaseDialog;

/**
 * 全局加载框：同一时间只显示一个
 */
public class LoadingDialog extends BaseDialog {

    /**
     * The one shown loading dialog, or null; show and hide both go through this field.
     */
    private volatile static LoadingDialog dialog;

    public static void show(FragmentManager fragmentManager) {
        // Dismiss any dialog already shown before the field is pointed at the new one.
        hide();
        dialog = new LoadingDialog();
        try {
            dialog.show(fragmentManager, LoadingDialog.class.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hide() {
        if (dialog != null) {
            try {
                // Allowing state loss lets hide work even after the host has saved its state.
                dialog.dismissAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared even if dismissing threw, so the next hide does nothing.
            dialog = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_loading, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d != null) {
            // Touching outside does not close it; cancelling is otherwise left at the
            // DialogFragment default.
            d.setCanceledOnTouchOutside(false);
        }
    }
}
