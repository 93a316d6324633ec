/*
 * Full-screen loading dialog whose progress bar sweeps from 0 to 100 every two seconds and loops
 * for as long as the view exists.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.module_main.R;

public class RewardLoadingDialog extends BaseDialog {

    public static RewardLoadingDialog newInstance() {
        return new RewardLoadingDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_main_dialog_reward_loading, container, false);
    }

    @Override
    public void onStart() {
        // Sets both window dimensions to MATCH_PARENT (-1) before the base onStart, so the layout
        // fills the screen.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(-1, -1);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ProgressBar progressBar = view.findViewById(R.id.pb_progress);
        // Animates the bar's "progress" property linearly over 2000 ms and restarts from 0 each
        // cycle without end; it is a visual indicator only and tracks no real progress.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0, 100);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.setDuration(2000);
        objectAnimator.start();
    }
}
