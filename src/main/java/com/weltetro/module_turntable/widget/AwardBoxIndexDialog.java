/*
 * Full-screen gift dialog that starts two view animations when its view is created and, 1500 ms
 * later, runs an IndexDialogDelayedTask holding this dialog. create packs rurl and sceneId into a
 * Bundle, and the overridden setArguments copies sceneId into a field as soon as the arguments are
 * set. The close listener is only stored here, and getListener exposes it to other code.
 */
package com.weltetro.module_turntable.widget;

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

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.provider.lib_provider.report.ReportServiceProvider;

public class AwardBoxIndexDialog extends BaseDialog {
    DialogCloseListener listener;
    private ReportServiceProvider reportService = ServiceLocator.getReportServiceProvider();

    private String sceneId;

    /**
     * rurl is placed only in the Bundle; no field of this class reads it back.
     */
    public static AwardBoxIndexDialog create(String rurl, String sceneId) {
        AwardBoxIndexDialog awardBoxDialog = new AwardBoxIndexDialog();
        Bundle bundle = new Bundle();
        bundle.putString("rurl", rurl);
        bundle.putString("sceneId", sceneId);
        awardBoxDialog.setArguments(bundle);
        return awardBoxDialog;
    }

    public DialogCloseListener getListener() {
        return listener;
    }

    @Override
    protected String getPath() {
        return "hundred_wheel_gift_pop";
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(
            @android.support.annotation.NonNull LayoutInflater inflater,
            @android.support.annotation.Nullable ViewGroup container,
            @android.support.annotation.Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.weltetro.module_turntable.R.layout.module_turntable_dialog_awardbox_index, container, false);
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
            // Returning true consumes the back key's press-down, so Dialog never starts tracking
            // it and the back key does not close the dialog; a touch outside still cancels it.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // The window fills the screen in both directions, with its content centred.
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

        view.findViewById(com.weltetro.module_turntable.R.id.item).startAnimation(AnimationUtils.loadAnimation(getContext(), com.weltetro.module_turntable.R.anim.anim_big));

        view.findViewById(com.weltetro.module_turntable.R.id.iv_sun).startAnimation(AnimationUtils.loadAnimation(getContext(), com.weltetro.module_turntable.R.anim.anim_sun));

        // new Handler() uses the looper of the thread calling onViewCreated, the main thread. No
        // shown method removes this post, so the task runs after 1500 ms even if the dialog has
        // been dismissed first.
        new Handler().postDelayed(new IndexDialogDelayedTask(this), 1500);
    }

    @Override
    public void setArguments(@android.support.annotation.Nullable Bundle args) {
        // Runs inside create, before any view exists. Null args leave sceneId null, and a Bundle
        // without the key also gives null.
        super.setArguments(args);
        if (args != null) {
            sceneId = args.getString("sceneId");
        }
    }

    public void setListener(DialogCloseListener listener) {
        this.listener = listener;
    }
}
