/*
 * Welcome dialog fragment that tells the user how many scratch cards they can scrape, can show a
 * clickable ad image, and can bind an invite code found on the clipboard. newInstance packs all
 * inputs into arguments, which onViewCreated reads before building the view. Tapping the ad image
 * opens a web page only when a jump URL is set. Dismissing reports an event and then calls the
 * target fragment if it implements DismissListener. Each time the view is created, the current
 * time is stored under lastShowWelcomeDialogTime.
 */
package com.beltevio.module_welfare.ui.widget;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.DensityUtil;
import com.ralrobex.lib_common.util.FormatUtils;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.beltevio_api.glide.CornerTransform;
import com.ralrobex.beltevio_api.glide.GlideApp;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.provider.lib_provider.report.ReportServiceProvider;
import com.provider.lib_provider.user.IUserInfoProvider;
import com.beltevio.module_welfare.R;

public class WelcomeDialog extends BaseDialog {

    private TextView titleView;

    private boolean showInvite;

    String jumpUrl;
    private String cardNum;
    private String adImageUrl;





    private DismissListener dismissListener;

    private ReportServiceProvider reportService = ServiceLocator.getReportServiceProvider();
    private IUserInfoProvider userInfoProvider = ServiceLocator.getUserInfoProvider();

    /**
     * Sends the code to the invite endpoint. On success it stores true under checkInviteCode plus
     * uid, which makes readInviteCodeFromClipboard return empty for this user from then on. A
     * failure is ignored and leaves the key unset, so the clipboard is read again next time.
     */
    private void bindInviteCode(String code) {
        // The success callback uses the application context, which stays valid after the dialog is
        // dismissed.
        Context appContext = getContext().getApplicationContext();
        String checkKey = "checkInviteCode" + userInfoProvider.getUid();
        ApiHelper.toSubscribe(ApiHelper.getRequest().inviteDo(ApiHelper.getText(new InviteCodeParams(this, code))),
                o -> {
                    SpHelper.put(appContext, checkKey, true);
                },
                throwable -> {

                }
        );
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_welcome, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        reportService.report(new WelcomeDismissParams(this));
        if (dismissListener != null) dismissListener.onDismiss();
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Stretches the dialog window to the full screen width. This is skipped when there is
            // no dialog or window.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        // Arguments must have been set through newInstance; without them bundle is null and these
        // reads throw.
        adImageUrl = bundle.getString("adImageUrl");
        jumpUrl = bundle.getString("jumpUrl");
        cardNum = bundle.getString("cardNum");
        showInvite = bundle.getBoolean("showInvite");
        String advertId = bundle.getString("adId");

        // Only a target fragment that implements DismissListener is notified on dismiss. Otherwise
        // no listener is kept.
        if (getTargetFragment() instanceof DismissListener)
            dismissListener = (DismissListener) getTargetFragment();
        ImageView ivAd = view.findViewById(R.id.iv_ad);
        TextView tvContent = view.findViewById(R.id.tv_content);
        titleView = view.findViewById(R.id.tv_title);
        TextView tvSure = view.findViewById(R.id.tv_confirm);
        // When the stored sp_scrap_style is "1", the button text and content text are passed
        // through translateSpecialChars before display.
        boolean scraStyle = "1".equals(SpHelper.get(getContext(), "sp_scrap_style", "0"));
        if (scraStyle)
            tvSure.setText(FormatUtils.translateSpecialChars(tvSure.getText().toString()));
        tvSure.setOnClickListener($ -> dismiss());

        String txt = String.format(getString(R.string.can_scrape_scratch_card), cardNum);
        if (scraStyle)
            txt = FormatUtils.translateSpecialChars(txt);
        tvContent.setText(txt);

        if (!TextUtils.isEmpty(adImageUrl)) {
            ivAd.setVisibility(View.VISIBLE);
            CornerTransform cornerTransform = new CornerTransform(DensityUtil.dp2px(getContext(), 6));
            cornerTransform.setCornerFlags(false, false, true, true);
            GlideApp.with(this)
                    .load(adImageUrl)
                    .transform(cornerTransform)
                    .into(ivAd);
            // The show event is reported only when there is an image URL, while the click event
            // below needs a jump URL instead.
            reportService.report(new WelcomeAdShowParams(this, advertId));
        }
        ivAd.setOnClickListener($ -> {
            if (!TextUtils.isEmpty(jumpUrl)) {
                reportService.report(new WelcomeAdClickParams(this, advertId));
                RouteNavigator.navigateToWebView(jumpUrl, "", "");
            }
        });

        // Title and content change only when a non-empty code is found, but the welcome_invite
        // page is reported whenever showInvite is set.
        if (showInvite) {
            String code = readInviteCodeFromClipboard(getContext(), userInfoProvider.getUid());
            if (!TextUtils.isEmpty(code)) {
                bindInviteCode(code);
                titleView.setText(R.string.invite_code_input_success);
                SpannableString spannableString = new SpannableString(getString(R.string.invitation_code) + code + getString(R.string.edit_success) + "\n" + txt);
                // The highlight starts at index 3, so it covers exactly the code only when the
                // invitation_code text is three characters long.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF621A")), 3, 3 + code.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tvContent.setText(spannableString);
            }
            reportService.reportPage("welcome_invite", "index");
        }

        SpHelper.put(getContext(), "lastShowWelcomeDialogTime", System.currentTimeMillis());
    }

    public static WelcomeDialog newInstance(String adId, String adImageUrl, String jumpUrl, boolean isFirstShow, String cardNum, boolean showInvite) {
        WelcomeDialog fragment = new WelcomeDialog();
        Bundle args = new Bundle();
        args.putString("adId", adId);
        args.putString("adImageUrl", adImageUrl);
        args.putString("jumpUrl", jumpUrl);
        args.putBoolean("signed", isFirstShow);
        args.putString("cardNum", cardNum);
        args.putBoolean("showInvite", showInvite);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the text between the first 【 and the next 】 after it in the first clip item, but
     * only when the clip also contains the invitation_code_match string. Example: a clip reading
     * xx【AB12】yy that also holds that string gives AB12. It returns empty in these cases: this
     * user's code is already bound, the clipboard is empty, a marker or the match string is
     * missing, or reading throws, as with a clip item that has no text.
     */
    public static String readInviteCodeFromClipboard(Context mContext, String uid) {
        boolean code = (boolean) SpHelper.get(mContext, "checkInviteCode" + uid, false);
        if (code) return "";
        ClipboardManager clipMan = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (!clipMan.hasPrimaryClip()) {
            return "";
        }
        try {
            String msg = clipMan.getPrimaryClip().getItemAt(0).getText().toString();
            if (!msg.contains("【") || !msg.contains("】") ||
                    !msg.contains(mContext.getString(R.string.invitation_code_match)))
                return "";
            int s = msg.indexOf("【") + 1;
            msg = msg.substring(s);
            return msg.substring(0, msg.indexOf("】"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public interface DismissListener {
        void onDismiss();
    }
}
