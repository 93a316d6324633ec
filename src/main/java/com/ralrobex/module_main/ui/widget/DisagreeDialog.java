/*
 * Shows the second consent dialog, opened from AgreementPrivacyDialog's "think again" button. Like
 * the first dialog, it is full width, cannot be cancelled, and blocks the back key. The agreement
 * and privacy phrases in its tips2 text are report-and-open links. "Agree" calls onAgree on the
 * target fragment and dismisses. "Exit" finishes every activity through BaseApplication. Close
 * simply dismisses, which leaves the first dialog showing.
 */
package com.ralrobex.module_main.ui.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.ClickUtils;
import com.ralrobex.module_main.R;
import com.ralrobex.beltevio_api.a.WebUrls;

public class DisagreeDialog extends BaseDialog {
    private DisagreeListener listener;

    /**
     * Stores the argument under "rurl", like AgreementPrivacyDialog.create.
     */
    public static DisagreeDialog create(String arg) {
        DisagreeDialog dialog = new DisagreeDialog();
        Bundle args = new Bundle();

        args.putString("rurl", arg);
        dialog.setArguments(args);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_main_dialog_disagree, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();

            WindowManager.LayoutParams params = window.getAttributes();

            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);

            setCancelable(false);

            // Consumes the back key's ACTION_DOWN so that, with setCancelable(false), only the
            // buttons can close the dialog.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initAgreementText(view);
        initActionButtons(view);
    }

    private void initAgreementText(View view) {
        String source = getString(R.string.module_main_user_agreement_privacy_tips2);
        String agreement = getString(R.string.module_main_user_agreement);
        String privacy = getString(R.string.module_main_privacy);

        // The tips2 string must contain both phrases, because indexOf returns -1 otherwise and
        // setSpan rejects a negative start.
        int pos1 = source.indexOf(agreement);
        int pos2 = source.indexOf(privacy);

        SpannableStringBuilder spannable = new SpannableStringBuilder(source);

        ClickableLinkSpan span1 = new ClickableLinkSpan();

        span1.setClickListener(v -> {
            // When ClickUtils.isDoubleClick reports the tap as a double click, it returns early
            // and skips both the report and the navigation.
            if (ClickUtils.isDoubleClick(v)) {
                return;
            }
            ServiceLocator.getReportServiceProvider().report(new DisagreeDialogAgreementStats(DisagreeDialog.this));
            RouteNavigator.navigateToWebView(WebUrls.getAgreementUrl(), "", "");
        });

        spannable.setSpan(span1, pos1, pos1 + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableLinkSpan span2 = new ClickableLinkSpan();

        span2.setClickListener(v -> {
            if (ClickUtils.isDoubleClick(v)) {
                return;
            }
            ServiceLocator.getReportServiceProvider().report(new DisagreeDialogPrivateStats(DisagreeDialog.this));
            RouteNavigator.navigateToWebView(WebUrls.getPrivacyPolicyUrl(), "", "");
        });

        spannable.setSpan(span2, pos2, pos2 + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        TextView tvDesc = view.findViewById(R.id.tv_desc);

        tvDesc.setText(spannable);
        // LinkMovementMethod routes taps to the spans. The transparent highlight removes the press
        // background.
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        tvDesc.setHighlightColor(Color.TRANSPARENT);
    }

    private void initActionButtons(View view) {
        // The listener comes from the target fragment set by AgreementPrivacyDialog. Without it,
        // neither agree nor exit does anything.
        if (getTargetFragment() instanceof DisagreeListener) {
            listener = (DisagreeListener) getTargetFragment();
        }

        // Close works even without a listener. The first dialog is still shown underneath because
        // it cannot be cancelled.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        view.findViewById(R.id.tv_agree).setOnClickListener(v -> {
            // Dismisses only this dialog. The listener's onAgree is responsible for closing the
            // first one.
            if (listener != null) {
                ServiceLocator.getReportServiceProvider().report(new DisagreeDialogAgreeStats(DisagreeDialog.this));
                listener.onAgree();
                dismiss();
            }
        });

        view.findViewById(R.id.tv_exit).setOnClickListener(v -> {
            if (listener != null) {
                ServiceLocator.getReportServiceProvider().report(new DisagreeDialogExitStats(DisagreeDialog.this));
                // This dialog is not dismissed explicitly; finishing all activities tears the
                // whole UI down.
                BaseApplication.getInstance().finishAllActivities();
            }
        });
    }

    /**
     * Same link span as in AgreementPrivacyDialog: forwards taps, and draws the fixed color with
     * no underline.
     */
    private class ClickableLinkSpan extends ClickableSpan {
        private View.OnClickListener clickListener;

        public ClickableLinkSpan setClickListener(View.OnClickListener listener) {
            clickListener = listener;
            return this;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (clickListener != null) {
                clickListener.onClick(widget);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(0xFFFF5F3D);
        }
    }

    public interface DisagreeListener {
        void onAgree();
    }
}
