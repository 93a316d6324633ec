/*
 * Shows a single full-screen loading dialog whose tip text depends on which names
 * AppGlobals.Stage.sStage10 contains. The static show and hide methods manage one shared instance:
 * show dismisses any existing instance before creating and showing a new one, and hide dismisses
 * it and clears the reference. A close button becomes visible five seconds after the view is
 * created, and touches outside the dialog do not close it.
 */
package com.ralrobex.lib_base.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.lib_base.R;
import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.AppGlobals;

import java.util.Arrays;
import java.util.Collections;

public class BubbleLoadingDialog extends BaseDialog {

    /**
     * Shared instance used by show and hide. Dismissing through the close button does not clear
     * it, so a later show or hide dismisses it again inside its try block.
     */
    private volatile static BubbleLoadingDialog dialog;

    /**
     * The lists are checked in order and the first match wins; lixiangchongdian appears in both
     * the first and second lists, so it yields the first tip. With no match, the generic tip is
     * returned.
     */
    private String getTips() {
        for (String name : Arrays.asList("jituchongdian", "shilichongdian", "likechongdian", "dianxiaobao", "lixiangchongdian", "jijichongdian", "dianlibaohe", "juzichongdian")) {
            if (AppGlobals.Stage.sStage10.contains(name)) {
                return "正在计算充电wd_11...";
            }
        }
        for (String name : Arrays.asList("liuliangxiaohezi", "jikeliuliang", "ceceliuliang", "lixiangchongdian")) {
            if (AppGlobals.Stage.sStage10.contains(name)) {
                return "正在计算流量wd_11...";
            }
        }
        for (String name : Collections.<String>emptyList()) {
            if (AppGlobals.Stage.sStage10.contains(name)) {
                return "正在计算走路wd_11...";
            }
        }
        return "正在计算wd_11..";
    }

    public static void hide() {
        if (dialog != null) {
            try {
                dialog.dismiss();
                // The reference is cleared only when dismiss does not throw; on an exception, the
                // stale instance stays referenced.
                dialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void show(FragmentManager fragment) {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dialog = new BubbleLoadingDialog();
        // The class name string is used as the fragment tag.
        dialog.show(fragment, BubbleLoadingDialog.class.toString());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bubble_loading, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        // Stretches the window to fill the screen in both directions; the null checks cover a
        // dialog or window that does not exist yet.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            // 在此设置窗口大小
            if (dialog.getWindow() != null) {
                Window window = dialog.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
            }
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tv_tips = view.findViewById(R.id.tv_tips);
        tv_tips.setText(getTips());

        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> {
            dismiss();
        });
        // The close button becomes visible 5000 ms later; the runnable is posted on the root view,
        // so it runs on the UI thread.
        view.postDelayed(() -> {
            iv_close.setVisibility(View.VISIBLE);
        }, 5_000);
    }
}
