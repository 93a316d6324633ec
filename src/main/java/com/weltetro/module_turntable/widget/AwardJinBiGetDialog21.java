/*
 * Shows a full-screen reward popup with a pulsing tip image, a coin count animated up from zero,
 * the dou amount with a derived value, and an ad container. Unlike AwardJinBiGetDialog12, it tells
 * the callback about closing from its click handlers and not from onDismiss. The ll_close button
 * passes true, the close view passes false, and a dismissal by outside touch reaches no callback.
 * The tv_close1 view only posts a what=100 message to Dialog21CountdownHandler.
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
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.AnimationUtils2;
import com.weltetro.module_turntable.R;
import com.provider.lib_provider.report.ReportServiceProvider;

import java.text.DecimalFormat;

public class AwardJinBiGetDialog21 extends BaseDialog {

    private int coin;
    private int dou;
    TextView tvDou;
    private TextView tvDouMy,tvDouMy1;

    @Override
    protected String getPath() {
        // Sent as the "path" of this popup's report events. It differs from the
        // "hundred_wheel_double_pop" used by the other two popups.
        return "hundred_wheel_pop";
    }

    View closeAltView;
    TextView countdownText;
    View closeView;
    private LinearLayout adView;
    private String sceneId;

    private TextView tipView;

    /**
     * Package-private and set through setCallback. It may be null, so each use checks for that
     * first.
     */
    DialogCloseListener callback;
    public DialogCloseListener getCallback() {
        return callback;
    }



    private ReportServiceProvider reportService = ServiceLocator.getReportServiceProvider();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_turntable_dialog_awardjinbi_get22, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // No callback is made here, so a close by outside tap or back handling is not reported to
        // the listener.
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.setCanceledOnTouchOutside(true);
            // Consumes only the back key's down event, returning true before the dialog's own key
            // handling.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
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
        adView = view.findViewById(R.id.ad_view);
        tipView = view.findViewById(R.id.iv_3);
        // Starts the anim_big_small animation on the tip view as soon as the view exists.
        tipView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_big_small));
        view.findViewById(R.id.ll_close).setOnClickListener(v -> {
            // The close event is reported first, then the dialog is dismissed, and only then does
            // the callback hear true.
            reportService.report(new Dialog21CloseReportParams(this));
            dismiss();
            if (callback != null) {
                callback.onClose(true);
            }
        });

        closeAltView = view.findViewById(R.id.tv_close1);
        closeAltView.setOnClickListener(v -> {
            // Posts what=100 after 1 ms. What follows depends on Dialog21CountdownHandler.
            countdownHandler.sendEmptyMessageDelayed(100, 1);
        });

        // view content
        tvDou = view.findViewById(R.id.tv_dou);
        tvDouMy =  view.findViewById(R.id.tv_dou_my);
        tvDouMy1 =  view.findViewById(R.id.tv_dou_my1);
        tvDouMy.setText(dou + "≈");
        // dou 15000 becomes 15000 / 10000f = 1.5, formatted as "1.50" and followed by "wd_16".
        tvDouMy1.setText(new DecimalFormat("0.00").format(dou / 10000f)+"wd_16");
        // Runs 0 to coin over 400 ms after a 300 ms delay, passing each int value to
        // Dialog21AnimatorUpdateListener.
        ValueAnimator animator = ValueAnimator.ofInt(  0,coin);
        animator.setStartDelay(300);
        animator.setDuration(400);
        animator.addUpdateListener(new Dialog21AnimatorUpdateListener(this));
        animator.start();
        AnimationUtils2.rotateClockwise(view.findViewById(R.id.iv_sun), 3000L);

        closeView = view.findViewById(R.id.close);
        closeView.setOnClickListener(v -> {

            dismiss();
            if (callback != null) {
                // This button reports false, unlike ll_close, so the listener can tell the two
                // exits apart.
                callback.onClose(false);
            }

        });

        countdownText = view.findViewById(R.id.textdown);
        // The countdown text is kept invisible, and this class starts no countdown messages
        // itself.
        countdownText.setVisibility(View.INVISIBLE);

        ServiceLocator.getCommonAdProvider().loadAd(sceneId, getActivity(), adView, new Dialog21AdCallback(this));
        // The expose event is reported last, after the ad load has been requested.
        reportService.report(new Dialog21ExposeReportParams(this));
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        // Copies coin, dou and sceneId as soon as newInstance sets the Bundle. Missing int keys
        // give 0 and a missing sceneId gives null.
        super.setArguments(args);

        if (args != null) {
            coin = args.getInt("coin");
            this.dou = args.getInt("dou");
            this.sceneId=args.getString("sceneId");
        }
    }

    public static AwardJinBiGetDialog21 newInstance(String rurl, int coin, int dou, String sceneId) {
        AwardJinBiGetDialog21 dialog = new AwardJinBiGetDialog21();
        Bundle arguments = new Bundle();
        arguments.putInt("coin", coin);
        arguments.putInt("dou", dou);
        arguments.putString("sceneId", sceneId);
        arguments.putString("rurl", rurl);
        dialog.setArguments(arguments);
        return dialog;
    }

    public void setCallback(DialogCloseListener callback) {
        this.callback = callback;
    }


    int countdown;
    /**
     * Created with this dialog as owner and reached by the tv_close1 click handler.
     */
    Handler countdownHandler = new Dialog21CountdownHandler(this);


}
