/*
 * A full-screen reward dialog that shows the coins earned and the user's current balance, then
 * opens a reward video ad for a scene id. It is created through newInstance, whose argument bundle
 * is read back in onViewCreated. The ad opens either when the content area is tapped or
 * automatically 1.5 seconds after the view is built, and a shared flag ensures only one request is
 * made.
 */
package com.beltevio.module_step.widget;

import android.app.Dialog;
import android.os.Bundle;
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
import com.beltevio.module_step.R;

public class AwardJinBiIndexDialog extends BaseDialog {

    View closeView;
    CloseListener closeListener;

    private int coin;
    private String sceneId;
    /**
     * Set by the first call to clickContent, so a tap and the delayed auto-trigger together still
     * produce at most one ad request.
     */
    private boolean clicked;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_awardjinbi_index, container, false);
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.setCanceledOnTouchOutside(true);
            // Returns true only for back-key down events, consuming them before the dialog's own
            // key handling, while touches outside can still cancel it.
            dialog.setOnKeyListener((dialog12, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK &&
                    event.getAction() == KeyEvent.ACTION_DOWN);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Width and height MATCH_PARENT make the window cover the whole screen instead of
            // wrapping the layout.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the bundle filled by newInstance; a dialog built any other way would have no
        // arguments here.
        coin = getArguments().getInt("coin");
        sceneId = getArguments().getString("sceneId");
        closeView = view.findViewById(R.id.close);
        TextView tvDou = view.findViewById(R.id.tv_dou);
        TextView tvDouMy = view.findViewById(R.id.tv_dou_my);
        LinearLayout llContent = view.findViewById(R.id.ll_content);
        llContent.setOnClickListener(v -> {
            clickContent();
        });
        // A zero coin shows a placeholder string; for example, coin 50 shows "+50" followed by the
        // token label.
        tvDou.setText(coin == 0 ? getString(R.string.module_step_red_envelope_calculation) : ("+" + coin + getString(R.string.lucy_token)));
        tvDouMy.setText(getString(R.string.module_step_my_cash_bean) + ServiceLocator.getUserInfoProvider().getCoin() + "≈" +
                ServiceLocator.getUserInfoProvider().getCoinCost() + getString(R.string.rmb));
        closeView.setOnClickListener(v -> {
            dismiss();
        });
        View sun = view.findViewById(R.id.iv_sun);
        AnimationUtils2.rotateClockwise(sun, 2400);
        // Opens the ad by itself after 1500 ms; if the user already tapped, or the dialog is no
        // longer added, clickContent returns without doing anything.
        llContent.postDelayed(() -> {
            clickContent();
        }, 1500);
    }

    private void clickContent() {
        // The isAdded check keeps getActivity from being called on a detached fragment.
        if (clicked || !isAdded()) return;
        clicked = true;
        ServiceLocator.getCommonAdProvider().showRewardVideo(sceneId, getActivity(), new RewardVideoCallback(AwardJinBiIndexDialog.this));
    }

    public static AwardJinBiIndexDialog newInstance(int coin, String sceneId, String rurl) {
        AwardJinBiIndexDialog fragment = new AwardJinBiIndexDialog();
        Bundle args = new Bundle();
        args.putInt("coin", coin);
        args.putString("rurl", rurl);
        args.putString("sceneId", sceneId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setCloseListener(CloseListener listener) {
        this.closeListener = listener;
    }

    /**
     * Lets the host learn that the dialog closed, with a flag for whether the reward succeeded.
     */
    public interface CloseListener {
        void onClose(boolean success);
    }
}
