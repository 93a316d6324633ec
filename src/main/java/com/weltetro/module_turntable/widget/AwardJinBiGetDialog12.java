/*
 * Shows a full-screen reward popup that counts a coin number up from zero, shows the dou amount
 * with a derived value, loads an ad into a container and runs a three-second countdown.
 * newInstance puts the arguments into a Bundle, and setArguments copies them into fields before
 * any view exists. onViewCreated then fills the views, starts the animator and sends the first
 * countdown message. Dialog12CountdownHandler and Dialog12AnimatorUpdateListener read and write
 * the package-private countdown, countdownText, closeView and tvDou fields. Every dismissal
 * reports onClose(true) to the callback.
 */
package com.weltetro.module_turntable.widget;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.AnimationUtils2;
import com.weltetro.module_turntable.R;
import com.provider.lib_provider.report.ReportServiceProvider;

import java.text.DecimalFormat;

public class AwardJinBiGetDialog12 extends BaseDialog {

    private int coin;
    private int dou;
    TextView tvDou;
    private TextView tvDouMy,tvDouMy1;

    @Override
    protected String getPath() {
        // Dialog12ExposeReportParams and Dialog12CloseReportParams send this as their "path"
        // value, so report events from this popup carry this key.
        return "hundred_wheel_double_pop";
    }

    TextView countdownText;
    View closeView;
    private LinearLayout adView;
    private String sceneId;

    public DialogCloseListener getCallback() {
        return callback;
    }

    private DialogCloseListener callback;

    private ReportServiceProvider reportService = ServiceLocator.getReportServiceProvider();

    /**
     * Built with this dialog as its owner, so handled messages can change countdown and the
     * countdown views.
     */
    Handler countdownHandler = new Dialog12CountdownHandler(this);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_turntable_dialog_awardjinbi_get12, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Tap outside, a close button or a direct dismiss() all end here, so the callback hears
        // true whichever way the popup closed.
        super.onDismiss(dialog);

        if (callback != null) {
            callback.onClose(true);
        }
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // An outside tap cancels the dialog, and that cancel also comes through onDismiss.
            dialog.setCanceledOnTouchOutside(true);
            // The listener returns true for the back key's down event only, which marks that event
            // as consumed before the dialog's own key handling sees it.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // With both dimensions MATCH_PARENT the window covers the whole screen.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The expose event goes out once for each view creation, before any other setup.
        reportService.report(new Dialog12ExposeReportParams(this));
        view.findViewById(R.id.tv_close).setOnClickListener(v -> {
            // The close event is reported before dismiss(), while the dialog is still attached.
            reportService.report(new Dialog12CloseReportParams(this));
            dismiss();

        });
        view.findViewById(R.id.tv_close1).setOnClickListener(v -> {

                dismiss();
                // closeView is assigned further down this method, so it is set by the time a click
                // can arrive.
                closeView.setVisibility(View.VISIBLE);

        });


        // view content
        adView = view.findViewById(R.id.ad_view);
        tvDou = view.findViewById(R.id.tv_dou);
        tvDouMy =  view.findViewById(R.id.tv_dou_my);
        tvDouMy1 =  view.findViewById(R.id.tv_dou_my1);
        // For dou 15000 this reads "15000≈".
        tvDouMy.setText(dou + "≈");
       // Dividing by 10000f and formatting with "0.00" turns dou 15000 into 1.5, then "1.50",
       // followed by "wd_16".
       tvDouMy1.setText(new DecimalFormat("0.00").format(dou / 10000f)+"wd_16");
       AnimationUtils2.rotateClockwise(view.findViewById(R.id.iv_sun), 3000L);
        // Counts from 0 up to coin. After a 300 ms start delay it feeds values to the listener
        // over 400 ms, and the listener writes each one into tvDou. With coin 0 the only value is
        // 0.
        ValueAnimator animator1 = ValueAnimator.ofInt(  0,coin);
        animator1.setStartDelay(300);
        animator1.setDuration(400);
        animator1.addUpdateListener(new Dialog12AnimatorUpdateListener(this));
        animator1.start();

        closeView = view.findViewById(R.id.close);
        closeView.setOnClickListener(v -> {
            dismiss();

        });

        countdownText = view.findViewById(R.id.textdown);
        // The first message arrives after one second and drops the count to 2, the next to 1, and
        // the third to 0, so closeView is shown about three seconds after creation.
        countdown = 3;
        countdownText.setText(countdown + "");
        countdownHandler.sendEmptyMessageDelayed(1, 1000);

        // sceneId is null if the arguments held no "sceneId" key.
        ServiceLocator.getCommonAdProvider().loadAd(sceneId, getActivity(), adView, new Dialog12AdCallback(this));

    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        // newInstance calls this, so coin, dou and sceneId are in place before onViewCreated reads
        // them. A missing int key yields 0.
        super.setArguments(args);

        if (args != null) {
            coin = args.getInt("coin");
            this.dou = args.getInt("dou");
            this.sceneId=args.getString("sceneId");
        }
    }

    public static AwardJinBiGetDialog12 newInstance(String rurl, int coin, int dou, String sceneId) {
        AwardJinBiGetDialog12 dialog = new AwardJinBiGetDialog12();
        Bundle arguments = new Bundle();
        arguments.putInt("coin", coin);
        arguments.putInt("dou", dou);
        arguments.putString("rurl", rurl);
        arguments.putString("sceneId", sceneId);
        dialog.setArguments(arguments);
        return dialog;
    }

    public void setCallback(DialogCloseListener callback) {
        this.callback = callback;
    }

    /**
     * Package-private so Dialog12CountdownHandler can decrement it.
     */
    int countdown;
}
