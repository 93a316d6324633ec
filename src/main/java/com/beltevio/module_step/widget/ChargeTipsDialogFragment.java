/*
 * Full-screen charger prompt with no dimming and three buttons. Close only dismisses. The charge
 * and reward buttons each send an analytics report, post their own RxBus event and then dismiss.
 * Touching outside does not close the dialog, and the back key's down event is consumed.
 */
package com.beltevio.module_step.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.beltevio.module_step.R;

/**
 * 插入充电器弹窗
 */
public class ChargeTipsDialogFragment extends BaseDialog {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_step_dialog_charge_tips, container, false);
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener((dialog12, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK &&
                    event.getAction() == KeyEvent.ACTION_DOWN);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            // A dim of zero leaves the screen behind the layout undarkened.
            window.setDimAmount(0);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView close = view.findViewById(R.id.iv_close);
        ImageView charge = view.findViewById(R.id.iv_analog_charge);
        ImageView reward = view.findViewById(R.id.iv_reward);

        close.setOnClickListener(v -> {
            dismiss();
        });
        charge.setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new ChargeTipsAnalyticsMap(ChargeTipsDialogFragment.this));
            // Posts the event name "analog_charge" with a null payload.
            RxBus.getDefault().post("analog_charge", null);
            dismiss();
        });
        reward.setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new RewardTipsAnalyticsMap(ChargeTipsDialogFragment.this));
            // Follows the same order with "receiver_charge_reward": report first, then the event,
            // then dismiss.
            RxBus.getDefault().post("receiver_charge_reward", null);
            dismiss();
        });
    }

    /**
     * Stores the route url in the arguments; onViewCreated needs no other argument.
     */
    public static ChargeTipsDialogFragment create(String rurl) {
        ChargeTipsDialogFragment fragment = new ChargeTipsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("rurl", rurl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getPath() {
        return "plug_in_charger";
    }
}
