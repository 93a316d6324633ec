/*
 * Full-screen, undimmed dialog fragment built through create(), which puts the given URL into its
 * arguments under "rurl". Outside touches and the back key are ignored, so only the confirm text
 * view closes it. A report built from the dialog is sent each time it is destroyed.
 */
package com.dalsanex.module_wifi.ui.adapter;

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
import com.dalsanex.module_wifi.R;

public class HowMakeMoneyDialog extends BaseDialog {

    public static HowMakeMoneyDialog create(String rurl){
        HowMakeMoneyDialog dialog= new HowMakeMoneyDialog();
        Bundle arguments=new Bundle();
        arguments.putString("rurl",rurl);
        dialog.setArguments(arguments);
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_wifi_dialog_how_make_money,container,false);
    }

    @Override
    public void onDestroy() {
        // The report goes out before super.onDestroy(), on every destroy, however the dialog was
        // closed.
        ServiceLocator.getReportServiceProvider().report(new HowMakeMoneyParams(this));
        super.onDestroy();

    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        // Window settings need a Dialog with a window; without one, only super.onStart() runs.
        if (dialog != null && dialog.getWindow()!=null) {
            dialog.setCanceledOnTouchOutside(false);
            //监听
            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                // Consumes only the back key's down event, so back cannot dismiss the dialog,
                // while the back up event and all other keys pass through.
                if (keyCode== KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN)
                    return true;
                return false;
            });

            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // MATCH_PARENT in both directions plus a dim amount of 0 make the dialog cover the
            // screen without darkening what lies behind it.
            attributes.width= ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height=ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
            window.setDimAmount(0);
        }
        super.onStart();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView close = view.findViewById(R.id.tv_confirm);
        close.setOnClickListener(o->{
            dismiss();
        });
    }

    @Override
    protected String getPath() {
        // Path string this dialog supplies to BaseDialog.
        return "make_money_rule";
    }
}
