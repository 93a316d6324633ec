package com.ralrobex.module_main.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.module_main.R;
import com.ralrobex.beltevio_api.bean.CommonLoadBean;
import com.provider.lib_provider.common_ad.ICommonAdProvider;
import com.provider.lib_provider.report.ReportServiceProvider;

import java.util.List;
import java.util.Map;

/**
 * 首页退出挽留弹窗：左按钮离开（发出 main_to_stay_dialog_click_leave，首页关闭所有页面），
 * 右按钮/关闭留下。
 */
public class MainToStayDialogActivity extends BaseDialogActivity {

    /**
     * Read from the intent in initView. It stays null when no config was passed; the layout's
     * default texts are then kept and no ad is loaded.
     */
    CommonLoadBean.GlobalToStay toStay;

    /**
     * Does nothing when context is null. toStay may be null and is passed as is under
     * "globalToStay".
     */
    public static void start(Context context, String rurl, CommonLoadBean.GlobalToStay toStay) {
        if (context != null) {
            Intent intent = new Intent(context, MainToStayDialogActivity.class);
            intent.putExtra("rurl", rurl);
            intent.putExtra("globalToStay", toStay);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_dialog_activity_main_to_stay;
    }

    @Override
    protected void initView() {
        toStay = getIntent().getParcelableExtra("globalToStay");
        TextView leaveButton = findViewById(R.id.tv_leave);
        TextView stayButton = findViewById(R.id.tv_stay);
        ImageView closeButton = findViewById(R.id.iv_close);
        FrameLayout adContainer = findViewById(R.id.fl_ad);
        if (toStay != null) {
            if (!TextUtils.isEmpty(toStay.leftButton)) {
                leaveButton.setText(toStay.leftButton);
            }
            if (!TextUtils.isEmpty(toStay.rightButton)) {
                stayButton.setText(toStay.rightButton);
            }
            ICommonAdProvider adProvider = ServiceLocator.getCommonAdProvider();
            if (adProvider != null) {
                // The ad goes into fl_ad only when both the config and an ad provider exist.
                adProvider.showAdInContainer(toStay.toStaySceneId, this, adContainer, new MainToStayTouchListener(this));
            }
        }
        // Order: report, close this dialog, then post main_to_stay_dialog_click_leave. The home
        // page closes all pages on that event, so the event name must match its subscriber.
        leaveButton.setOnClickListener(v -> {
            report(new MainToStayQuitStats(this));
            finish();
            RxBus.getDefault().post("main_to_stay_dialog_click_leave", null);
        });
        // Stay and close behave the same; they differ only in which stats map is reported.
        stayButton.setOnClickListener(v -> {
            report(new MainToStayPageStats(this));
            finish();
        });
        closeButton.setOnClickListener(v -> {
            report(new MainToStayPageStatsB(this));
            finish();
        });
    }

    /**
     * Reporting is skipped without error when no report provider is registered.
     */
    private void report(Map<String, String> params) {
        ReportServiceProvider reportService = ServiceLocator.getReportServiceProvider();
        if (reportService != null) {
            reportService.report(params);
        }
    }

    /**
     * Empty on purpose: the back key is swallowed, so the dialog can only be left through its
     * three buttons.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected String getPath() {
        return "main_to_stay";
    }
}
