/*
 * Shows a short-lived reward notice. The coin count from newInstance appears as "+" plus the count
 * plus "wd_01", a sun image spins with anim_sun, and the dialog dismisses itself 1.5 seconds after
 * its view is created. The window fills the screen width, wraps its height and is centered. Each
 * dismissal, timed or by outside touch, tells the callback onClose(false).
 */
package com.weltetro.module_turntable.widget;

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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.weltetro.module_turntable.R;
import com.provider.lib_provider.report.ReportServiceProvider;

public class AwardJinBiIndexDialog extends BaseDialog {

    private int coinCount;

    private TextView douText, douMyText;

    private ReportServiceProvider reportService = ServiceLocator.getReportServiceProvider();

    DialogCloseListener callback;
    public DialogCloseListener getCallback() {
        return callback;
    }

    /**
     * Only "coin" goes into the Bundle, and setArguments copies it into coinCount at once.
     */
    public static AwardJinBiIndexDialog newInstance(int coin) {
        AwardJinBiIndexDialog dialog = new AwardJinBiIndexDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("coin", coin);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_awardjinbi_index, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The callback hears false whether the timer closed the dialog or the user tapped outside.
        if (callback != null) {
            callback.onClose(false);
        }
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.setCanceledOnTouchOutside(true);
            // Consumes only the back key's down event by returning true, ahead of the dialog's own
            // key handling.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // WRAP_CONTENT lets the window take only the content's height, centered vertically by
            // the gravity below.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // view content
        douText = view.findViewById(R.id.tv_dou);
        douMyText = view.findViewById(R.id.tv_dou_my);
        // coin 30 gives "+30wd_01". With no "coin" argument the count is 0.
        douText.setText("+"+coinCount+"wd_01");
        Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_sun);
        view.findViewById(R.id.iv_sun).startAnimation(operatingAnim);
        // The Handler is created during onViewCreated, which runs on the main thread, so the
        // delayed dismiss also runs there, 1500 ms after view creation.
        new Handler().postDelayed(() -> {
            dismiss();
        }, 1500L);
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            coinCount = args.getInt("coin");
        }
    }

    public void setCallback(DialogCloseListener callback) {
        this.callback = callback;
    }
}
