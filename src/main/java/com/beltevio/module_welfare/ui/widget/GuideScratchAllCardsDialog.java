/*
 * Shows a full-screen popup listing the card refresh times and card counts. It marks the row at
 * the stored batch index as the next refresh and greys that row and every later row. newInstance
 * reads the batch index from SpHelper, and the schedule comes from AppSourceTracker, falling back
 * to a built-in four-slot JSON list. Each button sends its own report before closing. dismiss
 * always routes through a shrink-and-slide animation that has an end listener attached. On
 * creation a page report is sent: pop_refresh when the popup was opened by a tap, pop_refresh_auto
 * otherwise.
 */
package com.beltevio.module_welfare.ui.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.data.AppSourceTracker;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.DensityUtil;
import com.ralrobex.lib_common.util.FormatUtils;
import com.ralrobex.lib_common.util.SpHelper;
import com.provider.lib_provider.report.ReportServiceProvider;
import com.beltevio.module_welfare.R;

import java.util.List;
import java.util.Map;

public class GuideScratchAllCardsDialog extends BaseDialog {

    /**
     * Kept from onViewCreated so dismissWithAnimation has a view to animate. While it is null,
     * dismiss closes at once without animation.
     */
    private View rootView;
    private boolean isClick;
    /**
     * Name of the page that opened the popup. The value scratchcard hides the confirm button and
     * adds an extra report on close.
     */
    private String refreshUrl;

    public static GuideScratchAllCardsDialog newInstance(boolean isClick, String refreshUrl) {
        GuideScratchAllCardsDialog dialog = new GuideScratchAllCardsDialog();
        Bundle bundle = new Bundle();
        // The batch number is read when the dialog is built, with a default of 1. The highlighted
        // row therefore reflects the batch at creation time, not when the dialog is shown.
        bundle.putInt("index", (Integer) SpHelper.get(AppHolder.getApplication(), "sp_current_batch_num", 1));
        bundle.putBoolean("isClick", isClick);
        bundle.putString("rurl", refreshUrl);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_guide_scratch_all_cards, container, false);
    }

    @Override
    protected String getPath() {
        // The same popup_countdown path is what GuideAllCardsPopupParams reports.
        return "popup_countdown";
    }

    @Override
    public void onStart() {
        // Only the back key is blocked here. Taps on fl_root are handled by onCloseClicked
        // instead.
        super.onStart();
        // 设置宽度铺满全屏
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Returning true for a BACK key-down consumes it, so the back button never closes
                // this popup.
                dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                // Both dimensions are set to MATCH_PARENT so the layout fills the whole screen
                // rather than wrapping its content.
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a context, the string, colour and size lookups below cannot run, so the popup
        // closes. rootView is still null here, so dismiss goes straight to the base close with no
        // animation.
        if (getContext() == null) {
            dismiss();
            return;
        }

        rootView = view;
        // The batch index picks the row marked as the next refresh and the first row to be greyed.
        int index = getArguments().getInt("index");
        isClick = getArguments().getBoolean("isClick");
        refreshUrl = getArguments().getString("rurl");

        TextView tvTitle = view.findViewById(R.id.tv_title);
        if ("1".equals(SpHelper.get(getContext(), "sp_scrap_style", "0"))) {
            tvTitle.setText(FormatUtils.translateSpecialChars(tvTitle.getText().toString()));
        }

        // When opened by a tap, the title is hidden. The automatic popup keeps it.
        if (isClick) {
            tvTitle.setVisibility(View.GONE);
        }

        view.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClicked);
        view.findViewById(R.id.fl_root).setOnClickListener(this::onCloseClicked);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvHangOut = view.findViewById(R.id.tv_hang_out);
        tvHangOut.setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new GuideAllCardsPopupParams(this));
            dismiss();
        });
        tvConfirm.setText(R.string.i_know);
        // The close icon is wired above but hidden here. Closing is left to the background tap,
        // hang-out and, outside the scratchcard page, confirm.
        view.findViewById(R.id.iv_close).setVisibility(View.GONE);
        // From the scratchcard page the confirm button is hidden, leaving hang-out and the
        // background tap as the ways to close.
        if ("scratchcard".equals(refreshUrl)) {
            tvConfirm.setVisibility(View.GONE);
        }
        tvConfirm.setOnClickListener(this::clickConfirm);
        TextView tvTips = view.findViewById(R.id.tv_tips);

        // The schedule is a JSON list of objects with cardNum and refreshTime. A null or empty
        // value selects the four-slot default below.
        String timeRange = AppSourceTracker.getInstance().get("card_refresh_time");
        if (TextUtils.isEmpty(timeRange)) {
            timeRange = "[{\"cardNum\":16,\"refreshTime\":\"00:00\"},{\"cardNum\":8,\"refreshTime\":\"12:00\"},{\"cardNum\":10,\"refreshTime\":\"18:00\"},{\"cardNum\":10,\"refreshTime\":\"22:00\"}]";
        }
        // With a String type token, Gson returns a number such as 16 as the text 16. setText below
        // therefore receives a string, not a resource id.
        List<Map<String, String>> list = new Gson().fromJson(timeRange, new GuideRefreshTimeToken(this).getType());
        // The count sets both the number shown in the tips and the number of rows. With the
        // default list it is 4.
        int count = list.size();
        // Line breaks in the formatted free_refresh string are removed so the tip shows on one
        // line.
        String tips = String.format(getContext().getString(R.string.free_refresh), count).replace("\n", "");
        tvTips.setText("1".equals(SpHelper.get(getContext(), "sp_scrap_style", "0"))
                ? FormatUtils.translateSpecialChars(tips) : tips);
        LinearLayout llContent = view.findViewById(R.id.ll_content);
        for (int position = 0; position < count; position++) {
            Map<String, String> map = list.get(position);
            View cardsView = View.inflate(getContext(), R.layout.item_guide_scratch_all_cards, null);
            ViewGroup.LayoutParams cardsLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 32));
            cardsView.setLayoutParams(cardsLayoutParams);
            TextView tvTime = cardsView.findViewById(R.id.tv_time);
            TextView tvNum = cardsView.findViewById(R.id.tv_num);
            tvTime.setText(map.get("refreshTime"));
            tvNum.setText(map.get("cardNum"));
            llContent.addView(cardsView);
            // With index 1 and the default list, only the 12:00 row gets the next-refresh marker.
            // An index at or beyond the count marks no row.
            if(position == index) {
                cardsView.findViewById(R.id.iv_next_refresh).setVisibility(View.VISIBLE);
            }
            // position > index - 1 means position >= index. With index 1, rows 1 to 3 are greyed
            // and row 0 keeps its colour. Only direct TextView children of the row are recoloured.
            if (position > index - 1) {
                if (cardsView instanceof ViewGroup) {
                    for (int i = 0; i < ((ViewGroup) cardsView).getChildCount(); i++) {
                        View child = ((ViewGroup) cardsView).getChildAt(i);
                        if (child instanceof TextView) {
                            ((TextView) child).setTextColor(getResources().getColor(R.color.not_refreshed_color));
                        }
                    }
                }
            }
        }
        ReportServiceProvider reportProvider = ServiceLocator.getReportServiceProvider();
        if (isClick) {
            reportProvider.reportPage("pop_refresh", refreshUrl);
        } else {
            reportProvider.reportPage("pop_refresh_auto", refreshUrl);
        }
    }

    /**
     * Reports the go-tasks event and closes. This is reachable only while the confirm button is
     * visible, which means refreshUrl is not scratchcard.
     */
    private void clickConfirm(View view) {
        ServiceLocator.getReportServiceProvider().report(new GuideScratchGoTasksParams(this));
        dismiss();
    }

    /**
     * Shared by the hidden close icon and the fl_root background. From the scratchcard page two
     * reports are sent, otherwise one.
     */
    private void onCloseClicked(View view) {
        if ("scratchcard".equals(refreshUrl)) {
            ServiceLocator.getReportServiceProvider().report(new GuideScratchCheckTimeCloseParams(this));
        }
        ServiceLocator.getReportServiceProvider().report(new GuideScratchCloseParams(this));
        dismiss();
    }

    /**
     * Every close path ends here and is animated, including hang-out, confirm and the early exit
     * in onViewCreated.
     */
    @Override
    public void dismiss() {
        dismissWithAnimation();
    }

    /**
     * Closes the dialog through the base class, used once the shrink animation has ended.
     */
    static void dismissAfterAnimation(GuideScratchAllCardsDialog dialog) {
        dialog.superDismiss();
    }

    /**
     * Gives the static helper access to the base dismiss, bypassing the animated override. Calling
     * dismiss from there would start the animation again instead of closing.
     */
    private void superDismiss() {
        super.dismiss();
    }

    /**
     * 刮卡定时器弹窗消失时的消融动画
     */
    private void dismissWithAnimation() {
        // With no view or context there is nothing to animate, so the popup closes immediately
        // through the base class.
        if (rootView == null || getContext() == null) {
            super.dismiss();
            return;
        }

        // Both scales shrink from full size to 1%, not to zero, over the 500 ms set on the set
        // below.
        final ObjectAnimator animatorX = ObjectAnimator.ofFloat(rootView, "scaleX", 1.0f, 0.01f);
        final ObjectAnimator animatorY = ObjectAnimator.ofFloat(rootView, "scaleY", 1.0f, 0.01f);

        // The pivot is at the top edge, so the view shrinks toward its top while it moves up.
        rootView.setPivotY(0);
        int[] location = new int[2];
        rootView.getLocationInWindow(location);

        // Moves the view up by its window top minus 26dp, ending near the top of the window. For
        // example, a top at 300px with 26dp equal to 78px gives -222px.
        final ObjectAnimator translationY = ObjectAnimator.ofFloat(rootView, "translationY", 0F, -location[1] + DensityUtil.dp2px(getContext(), 26));

        final AnimatorSet animatorSet = new AnimatorSet();//组合动画
        animatorSet.setDuration(500);

        animatorSet.playTogether(animatorX, animatorY, translationY); //设置动画
        animatorSet.start();
        // No base-class dismiss is called on this path, so the close after the animation depends
        // on this listener.
        animatorSet.addListener(new GuideScratchAnimationEndListener(this));
    }
}
