/*
 * Shows a full-width prompt asking whether to watch an ad before scratching the card whose id
 * create places in the fragment arguments. Back presses and taps outside cannot close it, so only
 * the cancel and confirm buttons do. Each button reports the choice together with the checkbox
 * state. It then calls the hosting activity if that activity implements AdTripListener, and
 * dismisses. Confirming with the box checked also stores ad_trip as 1 in AppSourceTracker.
 */
package com.beltevio.module_welfare.ui.widget;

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
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.data.AppSourceTracker;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.FormatUtils;
import com.ralrobex.lib_common.util.SpHelper;
import com.provider.lib_provider.report.ReportServiceProvider;
import com.beltevio.module_welfare.R;

public class ADTripDialog extends BaseDialog {
    private ReportServiceProvider reportProvider = ServiceLocator.getReportServiceProvider();

    /**
     * Set in onViewCreated only when the host activity implements the interface. While it stays
     * null, the buttons just report and dismiss.
     */
    private AdTripListener listener;

    public interface AdTripListener {
        void onConfirmed();

        void onCancelled();
    }

    String cardId;

    /**
     * Stores cardId in the arguments bundle, which Android keeps across fragment recreation, so
     * onViewCreated can read it back.
     */
    public static ADTripDialog create(String cardId) {
        ADTripDialog dialog = new ADTripDialog();
        Bundle bundle = new Bundle();
        bundle.putString("cardId", cardId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_ad_trip, container, false);
    }

    @Override
    public void onStart() {
        // 设置宽度铺满全屏
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                dialog.setCanceledOnTouchOutside(false);
                // Returning true for a BACK key-down consumes it, so the back button cannot close
                // the prompt. Other keys and key-ups return false and are handled normally.
                dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
            }
        }
        super.onStart();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requires the arguments set by create. If the key is absent, getString yields null and
        // the reports carry a null cardId.
        cardId = getArguments().getString("cardId");
        if (getActivity() instanceof AdTripListener) {
            listener = (AdTripListener) getActivity();
        }

        TextView tvScratchAfterAd = view.findViewById(R.id.tv_scratch_after_ad);

        // With sp_scrap_style set to 1, the label is passed through
        // FormatUtils.translateSpecialChars. The default of 0 keeps the inflated text.
        if ("1".equals(SpHelper.get(getContext(), "sp_scrap_style", "0"))) {
            tvScratchAfterAd.setText(FormatUtils.translateSpecialChars(tvScratchAfterAd.getText().toString()));
        }

        CheckedTextView ctvCheckbox = view.findViewById(R.id.cv_checkbox);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvCancel = view.findViewById(R.id.tv_not_watching);

        // Each tap reports the never event, whether the box ends up checked or unchecked. The
        // final state is reported again by the cancel or confirm map.
        ctvCheckbox.setOnClickListener(v -> {
            ctvCheckbox.toggle();
            reportProvider.report(new AdTripNeverParams(this));
        });

        tvCancel.setOnClickListener(v -> {
            // The report is sent before the listener runs and before dismiss, so it always goes
            // out even when no listener is attached.
            reportProvider.report(new AdTripCancelParams(this, ctvCheckbox));
            if (listener != null) {
                listener.onCancelled();
            }
            dismiss();
        });

        tvConfirm.setOnClickListener(v -> {
            reportProvider.report(new AdTripOkParams(this, ctvCheckbox));
            if (listener != null) {
                // The ad_trip flag is stored only when a listener exists and the box is checked.
                // Cancelling never stores it, even with the box checked.
                if (ctvCheckbox.isChecked()) {
                    AppSourceTracker.getInstance().put("ad_trip", "1");
                }
                listener.onConfirmed();
            }
            dismiss();
        });
    }
}
