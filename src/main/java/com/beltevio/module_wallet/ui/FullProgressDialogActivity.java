/*
 * Dialog-style screen offering a withdraw action beside an ad slot. Each button first reports an
 * event map (CloseEventParams or WithdrawEventParams, both carrying getPath()) and then finishes.
 * The withdraw button also routes to the withdraw page, and the back key is swallowed, so back
 * cannot dismiss it.
 */
package com.beltevio.module_wallet.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.beltevio.module_wallet.R;

import java.util.List;

@Route(path = "/wallet/dialog_activity_full_progress")
public class FullProgressDialogActivity extends BaseDialogActivity {

    /**
     * Does nothing for a null context; rurl is stored as an extra, but initView reads only
     * sceneId.
     */
    public static void start(Context context, String rurl, String sceneId) {
        if (context != null) {
            Intent intent = new Intent(context, FullProgressDialogActivity.class);
            intent.putExtra("rurl", rurl);
            intent.putExtra("sceneId", sceneId);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_wallet_dialog_activity_full_progress;
    }

    @Override
    protected void initView() {
        String sceneId = getIntent().getStringExtra("sceneId");

        ImageView ivClose = findViewById(R.id.iv_close);
        CardView cvWithdraw = findViewById(R.id.cv_withdraw);
        LinearLayout llAd = findViewById(R.id.ll_ad);

        ivClose.setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new CloseEventParams(this));
            finish();
        });
        cvWithdraw.setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new WithdrawEventParams(this));

            RouteNavigator.navigateToWithdraw(getPath());
            finish();
        });

        // The ad goes into ll_ad under the sceneId from the launching intent, which is null when
        // the activity was opened without that extra.
        ServiceLocator.getCommonAdProvider().loadAd(sceneId, this, llAd, new FullProgressAdListener(this));
    }

    @Override
    public void onBackPressed() {
        //屏蔽
    }

    @Override
    protected String getPath() {
        return "right_away_withdraw";
    }

    @Override
    protected List initPresenter() {
        return null;
    }
}
