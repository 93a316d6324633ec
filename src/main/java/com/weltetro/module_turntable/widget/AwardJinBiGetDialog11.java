/*
 * Full-screen reward dialog that counts the coin figure up from 0 and shows dou with its value
 * divided by 10000. It loads an ad into adView for sceneId through Dialog11AdCallback, sends
 * message 2 to Dialog11CountdownHandler after 100 ms and reports an exposure. Three views end it,
 * each dismissing and reporting: ll_close calls the listener with true, while tv_close1 and close
 * call it with false. RedoubleCloseListener and RedBagCloseListener2 treat true as a request for
 * an ad and false as a chance to spin again.
 */
package com.weltetro.module_turntable.widget;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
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
import com.provider.lib_provider.report.ReportServiceProvider;

import java.text.DecimalFormat;

public class AwardJinBiGetDialog11 extends BaseDialog {
    TextView tvDou;
    TextView textdown;
    private DialogCloseListener listener;
    private LinearLayout adView;
    private View iv3;
    private int coin;
    View closeView;
    private int dou;
    private TextView tvDouMy;
    private TextView tvDouMy1;

    private ReportServiceProvider reportService = ServiceLocator.getReportServiceProvider();

    private String sceneId;

    int counter;

    /**
     * Created with the dialog object, before arguments or views exist.
     */
    Handler uiHandler = new Dialog11CountdownHandler(this);

    public static AwardJinBiGetDialog11 create(String rurl, int coin, int dou, String sceneId) {
        AwardJinBiGetDialog11 awardBoxDialog = new AwardJinBiGetDialog11();
        Bundle bundle = new Bundle();
        bundle.putInt("coin", coin);
        bundle.putInt("dou", dou);
        bundle.putString("sceneId", sceneId);
        bundle.putString("rurl", rurl);
        awardBoxDialog.setArguments(bundle);
        return awardBoxDialog;
    }

    public DialogCloseListener getListener() {
        return listener;
    }

    @Override
    protected String getPath() {
        return "hundred_wheel_pop";
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(
            @android.support.annotation.NonNull LayoutInflater inflater,
            @android.support.annotation.Nullable ViewGroup container,
            @android.support.annotation.Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.weltetro.module_turntable.R.layout.module_turntable_dialog_awardjinbi_get11, container, false);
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

        iv3 = view.findViewById(com.weltetro.module_turntable.R.id.iv_3);
        iv3.startAnimation(AnimationUtils.loadAnimation(getContext(), com.weltetro.module_turntable.R.anim.anim_big_small));

        // Reports before dismissing, unlike the close view, and passes true, which the turntable
        // close listeners take as a request for an ad.
        view.findViewById(com.weltetro.module_turntable.R.id.ll_close).setOnClickListener((v) -> {
            reportService.report(new Dialog11DoubleReportParams(this));
            dismiss();
            if (listener != null) {
                listener.onClose(true);
            }
        });

        view.findViewById(com.weltetro.module_turntable.R.id.tv_close1).setOnClickListener((v) -> {
            reportService.report(new Dialog11LookReportParams(this));

            dismiss();
            // closeView is assigned further down in onViewCreated. Clicks only arrive after that
            // method returns, so it is already set by the time this runs.
            closeView.setVisibility(View.VISIBLE);
            if (listener != null) {
                listener.onClose(false);
            }
        });

        adView = view.findViewById(com.weltetro.module_turntable.R.id.ad_view);

        tvDou = view.findViewById(com.weltetro.module_turntable.R.id.tv_dou);
        tvDouMy = view.findViewById(com.weltetro.module_turntable.R.id.tv_dou_my);
        tvDouMy1 = view.findViewById(com.weltetro.module_turntable.R.id.tv_dou_my1);
        // For example, dou 25000 gives 25000≈ here and 2.50wd_16 below, since 25000 / 10000f is
        // 2.5 and "0.00" pads it to two places.
        tvDouMy.setText(dou + "≈");
        tvDouMy1.setText(new DecimalFormat("0.00").format(dou/ 10000f)
                + "wd_16");

        AnimationUtils2.rotateClockwise(view.findViewById(com.weltetro.module_turntable.R.id.iv_sun), 3000);

        // Animates from 0 to coin over 400 ms after a 300 ms delay, with each frame going to
        // Dialog11AnimatorUpdateListener. With coin 0 both ends are 0.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, coin);
        valueAnimator.setStartDelay(300);
        valueAnimator.setDuration(400);
        valueAnimator.addUpdateListener(new Dialog11AnimatorUpdateListener(this));
        valueAnimator.start();


        closeView = view.findViewById(com.weltetro.module_turntable.R.id.close);
        closeView.setOnClickListener((v) -> {
            dismiss();

            reportService.report(new Dialog11CloseReportParams(this));

            if (listener != null) {
                listener.onClose(false);
            }
        });

        textdown = view.findViewById(com.weltetro.module_turntable.R.id.textdown);
        // Message 2 goes to Dialog11CountdownHandler 100 ms later, after textdown has been
        // assigned.
        uiHandler.sendEmptyMessageDelayed(2, 100);

        // Unlike the box dialog's ad call, this one passes adView along with the activity and
        // callback.
        ServiceLocator.getCommonAdProvider().a(sceneId, getActivity(), adView, new Dialog11AdCallback(this));

        reportService.report(new Dialog11ExposeReportParams(this));
    }



    @Override
    public void setArguments(@android.support.annotation.Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            // Missing keys leave coin and dou at 0 and sceneId null.
            coin = args.getInt("coin");
            dou = args.getInt("dou");
            sceneId = args.getString("sceneId");
        }
    }


    public void setListener(DialogCloseListener listener) {
        this.listener = listener;
    }
}
