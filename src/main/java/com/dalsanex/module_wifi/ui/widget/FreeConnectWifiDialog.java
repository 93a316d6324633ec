package com.dalsanex.module_wifi.ui.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.widget.EditText;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.route.ServiceLocator;

/**
 * 免费连接 wifi 弹窗：输入密码看广告后连接，或换下一个 wifi
 */
public class FreeConnectWifiDialog extends BaseDialog {

    /**
     * Restored from arguments in onCreateDialog, so it is also set after the fragment is
     * recreated.
     */
    private ScanResult scanResult;
    private EditText passwordInput;

    /**
     * Values go in the arguments bundle so they survive fragment recreation. ScanResult is
     * Parcelable.
     */
    public static FreeConnectWifiDialog newInstance(ScanResult scanResult, String adSceneId) {
        FreeConnectWifiDialog dialog = new FreeConnectWifiDialog();
        Bundle arguments = new Bundle();
        arguments.putParcelable("scanResult", scanResult);
        arguments.putString("adSceneId", adSceneId);
        dialog.setArguments(arguments);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        scanResult = getArguments().getParcelable("scanResult");
        passwordInput = new EditText(getActivity());
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(scanResult.SSID)
                .setView(passwordInput)
                .setPositiveButton("连接", null)
                .setNegativeButton("下一个WiFi", (dialog, which) -> {
                    // Inside these lambdas `this` is the dialog fragment, not the listener.
                    ServiceLocator.getReportServiceProvider().report(new FreeConnectNextWifiParams(this));
                    dismiss();
                })
                .create();
        // The builder's positive listener is null and the real one is set after show, because
        // getButton returns null before then. Tapping "连接" then no longer auto-dismisses, and the
        // dialog stays until onAdFinished.
        alertDialog.setOnShowListener(d -> alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new FreeConnectPasswordParams(this));
            ServiceLocator.getCommonAdProvider().showAd(getArguments().getString("adSceneId"), getActivity(), new FreeConnectAdListener(this));
        }));
        return alertDialog;
    }

    void onAdFinished() {
        if (getFragmentManager() != null) {
            // Reads the password at the moment the ad finishes; it is an empty string if nothing
            // was typed. With no FragmentManager, the dialog is only dismissed.
            ConnectWifiDialog.newInstance(scanResult, passwordInput.getText().toString()).show(getFragmentManager(), "connectWifi");
        }
        // Allows state loss because the ad callback can arrive after the host has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    protected String getPath() {
        return "free_connect_wifi_pop";
    }
}
