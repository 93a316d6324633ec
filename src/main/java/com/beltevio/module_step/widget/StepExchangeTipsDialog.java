/*
 * Full-screen tips dialog that offers either giving up or taking a reward by watching an ad.
 * create stores the ad scene in the arguments. onViewCreated looks for a result listener on the
 * host activity or the target fragment, and wires both buttons to a report call. Giving up reports
 * false to the listener and dismisses. Taking the reward disables that button and hands it, with
 * this dialog, to StepExchangeAdCallback while the ad loads.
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
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.beltevio.module_step.R;

public class StepExchangeTipsDialog extends BaseDialog {
    ExchangeTipsListener listener;

    public interface ExchangeTipsListener {
        void onTipsResult(boolean withReward);
    }

    /**
     * Use this factory instead of the constructor, because onViewCreated reads adSceneId from the
     * arguments and would throw if they were never set.
     */
    public static StepExchangeTipsDialog create(String rurl, String adScene) {
        StepExchangeTipsDialog dialog = new StepExchangeTipsDialog();
        Bundle args = new Bundle();
        args.putString("rurl", rurl);
        args.putString("adSceneId", adScene);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_step_dialog_step_exchange_tips, container, false);
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        // The window is set up before super.onStart(): a tap outside does not cancel, and the key
        // listener consumes the back key's down event, so back does not dismiss the dialog either.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
            Window window = dialog.getWindow();

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            // Full-screen size with zero dim leaves what lies behind undarkened; any backdrop
            // comes from the inflated layout.
            window.setDimAmount(0);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() instanceof ExchangeTipsListener) {
            listener = ((ExchangeTipsListener) getActivity());
        }

        // Checked after the activity, so a target fragment that implements the interface takes
        // precedence when both do.
        if (getTargetFragment() instanceof ExchangeTipsListener) {
            listener = ((ExchangeTipsListener) getTargetFragment());
        }
        String adSceneId = getArguments().getString("adSceneId");
        TextView takeReward = view.findViewById(R.id.tv_confirm);
        TextView drop = view.findViewById(R.id.tv_cancel);


        drop.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTipsResult(false);
            }
            // The listener is told first, then the give-up report is sent, then the dialog
            // dismisses itself.
            ServiceLocator.getReportServiceProvider().report(new ExchangeGiveUpParams(this));
            dismiss();
        });
        takeReward.setOnClickListener((v) -> {
            ServiceLocator.getReportServiceProvider().report(new ExchangeTakeRewardsParams(this));
            // Disabling the button stops repeated taps from requesting more ads while one is
            // loading; the button is passed to the ad callback.
            takeReward.setClickable(false);
            ServiceLocator.getCommonAdProvider().showAd(adSceneId, getActivity(), new StepExchangeAdCallback(this, takeReward));
        });
    }

    @Override
    protected String getPath() {
        return "walk_2000_pop";
    }
}
