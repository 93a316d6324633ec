/*
 * Shows the first consent dialog for the user agreement and privacy policy, full width, with
 * cancel and back both blocked. Two phrases in the body text become links that report a click and
 * open a web page. "Agree" forwards to the host activity's AgreementPrivacyListener. "Think again"
 * opens DisagreeDialog with this dialog as its target fragment. That dialog's agree calls back
 * into onAgree here, which forwards and dismisses in the same way. The page view and each button
 * or link press are reported through ServiceLocator's report provider.
 */
package com.ralrobex.module_main.ui.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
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

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.ChannelUtils;
import com.ralrobex.lib_common.util.ClickUtils;
import com.ralrobex.module_main.R;
import com.ralrobex.beltevio_api.a.WebUrls;

public class AgreementPrivacyDialog extends BaseDialog implements DisagreeDialog.DisagreeListener {
    private AgreementPrivacyListener listener;

    /**
     * Instances must come from this factory, because onViewCreated reads the "rurl" argument
     * without a null check on getArguments().
     */
    public static AgreementPrivacyDialog create(String arg) {
        AgreementPrivacyDialog dialog = new AgreementPrivacyDialog();
        Bundle args = new Bundle();
        args.putString("rurl", arg);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_agreement_privacy, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();

            WindowManager.LayoutParams params = window.getAttributes();

            // Set in onStart, when the dialog window exists, so the dialog spans the screen width.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);

            setCancelable(false);

            // Returning true for the back key's ACTION_DOWN consumes it. Together with
            // setCancelable(false), the dialog can only close through its own buttons.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ConstraintLayout clGps = view.findViewById(R.id.cl_gps);

        // The GPS block is visible only when ChannelUtils.isWifiOrFlowChannel() is true; otherwise
        // it is GONE and takes no space.
        int visible = ChannelUtils.isWifiOrFlowChannel() ? View.VISIBLE : View.GONE;

        clGps.setVisibility(visible);

        initAgreementText(view);
        initActionButtons(view);
        String rurl = getArguments().getString("rurl");

        // Reports the "install_pop" page with the rurl passed to create.
        ServiceLocator.getReportServiceProvider().reportPage("install_pop", rurl);
    }

    private void initAgreementText(View view) {
        String source = getString(R.string.module_main_user_agreement_privacy_tips);
        String agreement = getString(R.string.module_main_user_agreement);  //用户协议
        String privacy = getString(R.string.module_main_privacy);         //隐私政策

        // The tips string must contain both phrases, because indexOf returns -1 otherwise and
        // setSpan rejects a negative start. Only the first occurrence of each phrase becomes a
        // link.
        int pos1 = source.indexOf(agreement);
        int pos2 = source.indexOf(privacy);

        SpannableStringBuilder spannable = new SpannableStringBuilder(source);

        ClickableLinkSpan clickableLinkSpan1 = new ClickableLinkSpan();

        clickableLinkSpan1.setClickListener(v -> {
            // When ClickUtils.isDoubleClick reports the tap as a double click, the handler returns
            // early, so it neither reports nor navigates.
            if (ClickUtils.isDoubleClick(v)) {
                return;
            }
            ServiceLocator.getReportServiceProvider().report(new AgreementPrivacyAgreementStats(AgreementPrivacyDialog.this));
            RouteNavigator.navigateToWebView(WebUrls.getAgreementUrl(), "", "");
        });

        spannable.setSpan(clickableLinkSpan1, pos1, pos1 + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableLinkSpan clickableLinkSpan2 = new ClickableLinkSpan();

        clickableLinkSpan2.setClickListener(v -> {
            if (ClickUtils.isDoubleClick(v)) {
                return;
            }
            ServiceLocator.getReportServiceProvider().report(new AgreementPrivacyPrivateStats(AgreementPrivacyDialog.this));
            RouteNavigator.navigateToWebView(WebUrls.getPrivacyPolicyUrl(), "", "");
        });

        spannable.setSpan(clickableLinkSpan2, pos2, pos2 + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView tvDesc = view.findViewById(R.id.tv_desc);

        tvDesc.setText(spannable);
        // Without LinkMovementMethod, the ClickableSpans would never receive taps. The transparent
        // highlight hides the press background on the linked text.
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        tvDesc.setHighlightColor(Color.TRANSPARENT);
    }

    private void initActionButtons(View view) {
        // The listener is set only when the host activity implements AgreementPrivacyListener.
        // Otherwise both the agree button here and onAgree from DisagreeDialog do nothing, and the
        // dialog stays open.
        if (getActivity() instanceof AgreementPrivacyListener) {
            listener = (AgreementPrivacyListener) getActivity();
        }
        view.findViewById(R.id.tv_agree).setOnClickListener(v -> {
            if (listener != null) {
                ServiceLocator.getReportServiceProvider().report(new AgreementPrivacyAgreeStats(AgreementPrivacyDialog.this));
                listener.onAgree();
                dismiss();
            }
        });

        view.findViewById(R.id.tv_think_again).setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new AgreementPrivacyThinkAgainStats(AgreementPrivacyDialog.this));
            DisagreeDialog dialog = DisagreeDialog.create(getPath());

            // DisagreeDialog finds this dialog through getTargetFragment() and calls onAgree on
            // it. The request code 1001 is not read anywhere in this code.
            dialog.setTargetFragment(AgreementPrivacyDialog.this, 1001);
            dialog.show(getFragmentManager(), DisagreeDialog.class.getCanonicalName());
        });
    }

    @Override
    public void onAgree() {
        if (listener != null) {
            listener.onAgree();
            dismiss();
        }
    }

    /**
     * Link span that forwards taps to a View.OnClickListener. updateDrawState does not call super,
     * so links get the fixed color 0xFFFF5F3D and no underline.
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

    /**
     * Implemented by the host activity to learn that the user accepted.
     */
    public interface AgreementPrivacyListener {
        void onAgree();
    }
}
