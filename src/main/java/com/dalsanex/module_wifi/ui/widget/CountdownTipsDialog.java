package com.dalsanex.module_wifi.ui.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.dalsanex.module_wifi.R;

/**
 * Description: 倒计时激励视频弹窗
 */
public class CountdownTipsDialog extends BaseDialog {

    private String adSceneId;
    private CountDownTimer countdownTimer;
    CountdownListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_wifi_dialog_countdown_tips, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancelling on dismiss stops ticks from updating a dialog that is already gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.setCanceledOnTouchOutside(false);
            // Returning true on the Back key-down consumes it. Together with the outside-touch
            // setting, the dialog can only be closed by its own buttons.
            dialog.setOnKeyListener((dialog12, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK &&
                    event.getAction() == KeyEvent.ACTION_DOWN);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Full-screen window with no dimming behind it. This is set before super.onStart so it
            // applies when the dialog is shown.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setDimAmount(0);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The target fragment is checked second, so it wins when both the activity and the target
        // fragment implement CountdownListener.
        if (getActivity() instanceof CountdownListener) {
            listener = (CountdownListener) getActivity();
        }

        if (getTargetFragment() instanceof CountdownListener) {
            listener = (CountdownListener) getTargetFragment();
        }

        // These arguments come from newInstance. If "showDelay" is missing it reads as 0, so the
        // timer gets a zero length.
        adSceneId = getArguments().getString("adSceneId");
        boolean canSpeed = getArguments().getBoolean("canSpeed");
        long showDelay = getArguments().getLong("showDelay");

        ImageView close = view.findViewById(R.id.iv_close);
        TextView tvTips = view.findViewById(R.id.tv_tips);
        LinearLayout llConfirm = view.findViewById(R.id.ll_confirm);
        ImageView video = view.findViewById(R.id.iv_video);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        close.setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new CountdownCloseButtonMap(CountdownTipsDialog.this, canSpeed));
            dismiss();
        });

        if (canSpeed) {
            video.setVisibility(View.VISIBLE);
            confirm.setText(R.string.module_wifi_cash_beans_accelerate);
        } else {
            video.setVisibility(View.GONE);
            confirm.setText(getString(R.string.module_wifi_i_know));
        }

        // showDelay is in seconds and is converted to milliseconds with 1 s ticks. For example, a
        // showDelay of 30 runs for 30000 ms.
        countdownTimer = new CountdownTimer(this, showDelay * 1000, 1000, showDelay, tvTips);
        countdownTimer.start();

        // Without speed-up, confirm only reports and closes the dialog.
        llConfirm.setOnClickListener(v -> {
            // 免广告，直接关闭
            if (!canSpeed) {
                ServiceLocator.getReportServiceProvider().report(new CountdownCenterButtonMap(CountdownTipsDialog.this, canSpeed));
                dismiss();
                return;
            }
            // 激励一下
            llConfirm.setClickable(false);
            ServiceLocator.getCommonAdProvider().showRewardVideo(adSceneId, getActivity(), new CountdownAdListener(CountdownTipsDialog.this, llConfirm));
        });

        // The status report is sent once per view creation, tagged with canSpeed.
        ServiceLocator.getReportServiceProvider().report(new CountdownStatusMap(CountdownTipsDialog.this, canSpeed));
    }

    /**
     * @param showDelay 距气泡可领取的秒数
     */
    public static CountdownTipsDialog newInstance(String rurl, boolean canSpeed, String adSceneId, long showDelay) {
        CountdownTipsDialog fragment = new CountdownTipsDialog();
        Bundle args = new Bundle();
        args.putString("rurl", rurl);
        args.putBoolean("canSpeed", canSpeed);
        args.putString("adSceneId", adSceneId);
        args.putLong("showDelay", showDelay);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getPath() {
        return "new_wifi_remain";
    }

    public interface CountdownListener {
        void onBubbleSpeedChanged(boolean success);
    }
}
