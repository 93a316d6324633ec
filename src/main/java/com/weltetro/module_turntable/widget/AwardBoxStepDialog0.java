/*
 * Full-screen box dialog that reports an exposure event when its view is created and plays a shake
 * animation on a hand image, whose end goes to ShakeAnimationListener. Tapping the start view
 * reports the tap and requests an ad for sceneId with a BoxStepAdListener. The close button goes
 * to BoxStepCloseClickListener, whose CloseReportParams reads this dialog's getPath and type.
 * Values pass from create through a Bundle and are copied back into fields in setArguments.
 */
package com.weltetro.module_turntable.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.provider.lib_provider.report.ReportServiceProvider;

public class AwardBoxStepDialog0 extends BaseDialog {
    private int coin;
    private int dou;
    DialogCloseListener listener;
    View handView;
    private String sceneId;
    /**
     * Left package-visible because CloseReportParams reads a type field through its listener's
     * owner and puts it in the close report.
     */
    String type;
    View startView;

    ReportServiceProvider reportService = ServiceLocator.getReportServiceProvider();

    /**
     * Each value goes into the Bundle under its own key. setArguments copies all of them except
     * rurl back into fields during this call.
     */
    public static AwardBoxStepDialog0 create(String rurl, int coin, int dou, String sceneId, String type) {
        AwardBoxStepDialog0 awardBoxDialog = new AwardBoxStepDialog0();
        Bundle bundle = new Bundle();
        bundle.putInt("coin", coin);
        bundle.putInt("dou", dou);
        bundle.putString("rurl", rurl);
        bundle.putString("type", type);
        bundle.putString("sceneId", sceneId);
        awardBoxDialog.setArguments(bundle);
        return awardBoxDialog;
    }

    public DialogCloseListener getListener() {
        return listener;
    }

    @Override
    protected String getPath() {
        return "hundred_wheel_box_pop";
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(
            @android.support.annotation.NonNull LayoutInflater inflater,
            @android.support.annotation.Nullable ViewGroup container,
            @android.support.annotation.Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.weltetro.module_turntable.R.layout.module_turntable_dialog_awardbox_step0, container, false);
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
            // Consumes back-key press-downs so the back key cannot close the dialog.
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

        startView = view.findViewById(com.weltetro.module_turntable.R.id.start);
        startView.setOnClickListener((v) -> {
            // Each tap reports and then asks for an ad. The start view is never disabled here, so
            // repeated taps repeat both. getActivity() is null if the fragment is detached at tap
            // time.
            reportService.report(new BoxStepStartReportParams(this));

            ServiceLocator.getCommonAdProvider().a(sceneId, getActivity(), new BoxStepAdListener(this));
        });

        handView = view.findViewById(com.weltetro.module_turntable.R.id.hand);
        // Starts as soon as the hand view is found.
        playShakeAnimation(handView);

        view.findViewById(com.weltetro.module_turntable.R.id.close).setOnClickListener(new BoxStepCloseClickListener(this));

        // Exposure is reported on every view creation, so recreating the view reports again.
        reportService.report(new BoxStepReportParams(this));
    }

    @Override
    public void setArguments(@android.support.annotation.Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            // getInt gives 0 and getString gives null for absent keys, so a Bundle not built by
            // create leaves zeros and nulls.
            coin = args.getInt("coin");
            dou = args.getInt("dou");
            sceneId = args.getString("sceneId");
            type = args.getString("type");
        }
    }

    /**
     * Moves the view out and back along four channels at once: rotationX 0 to 30 to 0, rotationY 0
     * to -20 to 0, translationY 0 to -40 to 0 and translationX 0 to -30 to 0. Only rotationX and
     * translationY receive setDuration(300). The other two keep the animator default of 300 ms, so
     * all four end together.
     */
    final void playShakeAnimation(View view) {
        ObjectAnimator rotationX = ObjectAnimator.ofFloat(view, "rotationX", 0, 30, 0);
        rotationX.setDuration(300);

        ObjectAnimator rotationY = ObjectAnimator.ofFloat(view, "rotationY", 0, -20, 0);
        rotationX.setDuration(300);

        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", 0, -40, 0);
        translationY.setDuration(300);

        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", 0, -30, 0);
        translationY.setDuration(300);

        AnimatorSet animatorSet = new AnimatorSet();
        // play followed by with starts all four animators at the same moment.
        animatorSet.play(translationY).with(translationX).with(rotationX).with(rotationY);
        animatorSet.addListener(new ShakeAnimationListener(this));
        animatorSet.start();
    }

    /**
     * rotationX passes seven keyframes (0, -10, 30, 0, -60, 10, 0) evenly spaced over 1000 ms,
     * about 167 ms apart. translationY passes four, about 333 ms apart. Both start together, and
     * the end goes to BounceAnimationListener.
     */
    public void playBounceAnimation(View view) {
        ObjectAnimator rotationX = ObjectAnimator.ofFloat(view, "rotationX", 0f, -10f, 30f, 0, -60f, 10f, 0f);
        rotationX.setDuration(1000);

        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", 0f, -10f, 35f, 0f);
        translationY.setDuration(1000);

        AnimatorSet set = new AnimatorSet();
        set.play(rotationX).with(translationY);
        set.addListener(new BounceAnimationListener(this));
        // Applies 1000 ms to every child, the same duration each already has.
        set.setDuration(1000);
        set.start();
    }

    public void setListener(DialogCloseListener listener) {
        this.listener = listener;
    }
}
