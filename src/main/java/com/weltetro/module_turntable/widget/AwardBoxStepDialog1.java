/*
 * Full-screen result dialog. It shows coin in tvDou, coin divided by 10000 in tvMoney and dou in
 * tvJinbi, and reports an action event when its view is built. It closes through the tv_close1
 * text: closing dismisses, reports the close, then tells the listener false. create packs the
 * values into a Bundle, and setArguments copies coin, dou and type back during that call.
 */
package com.weltetro.module_turntable.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.provider.lib_provider.report.ReportServiceProvider;

import java.text.DecimalFormat;

public class AwardBoxStepDialog1 extends BaseDialog {
    private int coin;
    private int dou;
    private DialogCloseListener listener;
    private TextView tvDou;
    private TextView tvJinbi;
    private TextView tvMoney;
    String type;

    private ReportServiceProvider reportService = ServiceLocator.getReportServiceProvider();

    /**
     * rurl is stored only in the Bundle; nothing here reads it.
     */
    public static AwardBoxStepDialog1 create(String rurl, int coin, int dou, String type) {
        AwardBoxStepDialog1 awardBoxDialog = new AwardBoxStepDialog1();
        Bundle bundle = new Bundle();
        bundle.putInt("coin", coin);
        bundle.putInt("dou", dou);
        bundle.putString("type", type);
        bundle.putString("rurl", rurl);
        awardBoxDialog.setArguments(bundle);
        return awardBoxDialog;
    }

    public DialogCloseListener getListener() {
        return listener;
    }

    @Override
    protected String getPath() {
        return "hundred_wheel_box_get_pop";
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(
            @android.support.annotation.NonNull LayoutInflater inflater,
            @android.support.annotation.Nullable ViewGroup container,
            @android.support.annotation.Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.weltetro.module_turntable.R.layout.module_turntable_dialog_awardbox_step2, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.setCanceledOnTouchOutside(true);
            // Back-key press-downs are consumed, so the back key cannot close this dialog.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvDou = view.findViewById(com.weltetro.module_turntable.R.id.tv_dou);
        tvMoney = view.findViewById(com.weltetro.module_turntable.R.id.tv_money);
        tvJinbi = view.findViewById(com.weltetro.module_turntable.R.id.tv_jinbi);
        tvDou.setText(coin + "");
        // Float division keeps the fraction, and "0.00" rounds half-even to two places. For
        // example, coin 12345 gives 1.2345 and the text (≈1.23wd_16), where integer division would
        // give 1. Coin 5 gives (≈0.00wd_16). The fixed text around the number is shown as is.
        tvMoney.setText("(≈" + new DecimalFormat("0.00").format(coin / 10000f) + "wd_16)");
        tvJinbi.setText("wd_01wd_05：" + dou);
        view.findViewById(com.weltetro.module_turntable.R.id.tv_close1).setOnClickListener((v) -> {
            // The listener runs last, after the dialog is dismissed and the close is reported.
            dismiss();

            reportService.report(new BoxStep1CloseReportParams(this));

            // The listener is set separately from create and may still be null. In that case
            // closing only dismisses and reports.
            if (listener != null) {
                listener.onClose(false);
            }
        });

        // Reported each time the view is created.
        reportService.report(new BoxStep1ActionReportParams(this));
    }

    @Override
    public void setArguments(@android.support.annotation.Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            coin = args.getInt("coin");
            dou = args.getInt("dou");
            type = args.getString("type");
        }
    }

    public void setListener(DialogCloseListener listener) {
        this.listener = listener;
    }
}
