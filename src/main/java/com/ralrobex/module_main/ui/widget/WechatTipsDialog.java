/*
 * Full-screen tips dialog with cancel and confirm cards: confirm runs an optional listener
 * supplied by the caller and then closes, and cancel just closes.
 */
package com.ralrobex.module_main.ui.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.module_main.R;

public class WechatTipsDialog extends BaseDialog {

    private View.OnClickListener confirmClickListener;

    public static WechatTipsDialog newInstance() {
        return new WechatTipsDialog();
    }

    /**
     * Returns this for chaining after newInstance; the field is read only when confirm is clicked,
     * so leaving it null means confirm just closes the dialog.
     */
    public WechatTipsDialog setOnConfirmClickListener(View.OnClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_main_dialog_wechat_tips, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skips sizing when there is no dialog or window; otherwise the window is stretched to
        // MATCH_PARENT (-1) in both directions after the base onStart.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        getDialog().getWindow().setLayout(-1, -1);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CardView cardCancel = view.findViewById(R.id.cv_cancel);
        CardView cardConfirm = view.findViewById(R.id.cv_confirm);
        cardCancel.setOnClickListener(v -> dismiss());
        // Runs the listener first and dismisses afterwards, so the callback runs while the dialog
        // is still showing.
        cardConfirm.setOnClickListener(v -> {
            if (confirmClickListener != null) {
                confirmClickListener.onClick(v);
            }
            dismiss();
        });
    }
}
