/*
 * Full-screen rule dialog fragment that inflates the how-to-make-money layout, cannot be closed by
 * touching outside or pressing back, and in this class is dismissed only by its confirm button;
 * onDestroy sends a close report. create stores the rurl argument in the fragment's Bundle.
 */
package com.beltevio.module_step.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.beltevio.module_step.R;

public class HowMakeMoneyDialog extends BaseDialog {

    /**
     * Arguments go in a Bundle so they survive fragment recreation; the caller still has to show
     * the returned dialog.
     */
    public static HowMakeMoneyDialog create(String rurl) {
        HowMakeMoneyDialog dialog = new HowMakeMoneyDialog();
        Bundle bundle = new Bundle();
        bundle.putString("rurl", rurl);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_step_dialog_how_make_money, container, false);
    }

    @Override
    public void onDestroy() {
        // 关闭上报
        ServiceLocator.getReportServiceProvider().report(new HowMakeMoneyCloseMap(this));
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // Window setup runs before super.onStart because DialogFragment shows its dialog there.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.setCanceledOnTouchOutside(false);
            // Returning true for the back key's down event consumes it so back cannot cancel the
            // dialog; every other key event returns false and is handled normally.
            dialog.setOnKeyListener((dialog1, keyCode, event) ->
                    // 禁用 back 键
                    keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
            );
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Match-parent size with zero dim makes the dialog cover the screen with its own
            // layout and no darkened backdrop.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setDimAmount(0.0f);

        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(v -> dismiss());
    }

    @Override
    protected String getPath() {
        return "make_money_rule";
    }
}
