/*
 * Dialog that names a scanned network and offers two exits: close, or a free connect card that
 * asks the target fragment to connect. newInstance packs the ScanResult into the arguments,
 * onViewCreated reads it back and wires both clicks, and each click sends a report built from
 * getPath before dismissing. onStart makes back presses and outside touches inert, so those two
 * clicks are the only ways out.
 */
package com.dalsanex.module_wifi.ui.widget;

import android.app.Dialog;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.dalsanex.module_wifi.R;
import com.dalsanex.module_wifi.ui.ReviewWifiNewFragment;

public class FreeWifiGuideDialog extends BaseDialog {

    private ImageView closeButton;
    private CardView freeConnectCard;

    /**
     * Use this factory rather than the constructor, because onViewCreated reads the scanResult
     * argument without a null check.
     */
    public static FreeWifiGuideDialog newInstance(ScanResult scanResult) {
        FreeWifiGuideDialog dialog = new FreeWifiGuideDialog();
        Bundle arguments = new Bundle();
        arguments.putParcelable("scanResult", scanResult);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_wifi_dialog_free_wifi_guide, container, false);
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                dialog.setCanceledOnTouchOutside(false);
                // Returning true for the back key's down event consumes it, so back never cancels
                // the dialog.
                dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
                // The window is widened to full width before the base onStart runs.
                dialog.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
            }
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ScanResult scanResult = getArguments().getParcelable("scanResult");
        closeButton = view.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new FreeWifiGuideCloseParams(this));
            dismiss();
        });
        TextView tvSsid = view.findViewById(R.id.tv_ssid);
        tvSsid.setText(scanResult.SSID);
        freeConnectCard = view.findViewById(R.id.cv_free_connect);
        freeConnectCard.setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new FreeWifiGuideFreeAccessParams(this));
            // The connect call happens only when the target fragment is a ReviewWifiNewFragment;
            // with any other target or none, the click just reports and dismisses.
            if (getTargetFragment() instanceof ReviewWifiNewFragment) {
                ((ReviewWifiNewFragment) getTargetFragment()).connectFreeWifi();
            }
            dismiss();
        });
    }

    @Override
    protected String getPath() {
        return "auto_free_wifi_pop";
    }
}
