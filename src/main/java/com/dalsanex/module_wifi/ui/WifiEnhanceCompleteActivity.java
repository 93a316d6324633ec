package com.dalsanex.module_wifi.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.NetworkUtil;
import com.dalsanex.module_wifi.R;

import java.util.List;

public class WifiEnhanceCompleteActivity extends BaseActivity {

    /**
     * A null context is ignored. start() is the only place shown that sets rurl and flowSceneId.
     */
    public static void start(Context context, String rurl, String flowSceneId) {
        if (context != null) {
            Intent intent = new Intent(context, WifiEnhanceCompleteActivity.class);
            intent.putExtra("rurl", rurl);
            intent.putExtra("flowSceneId", flowSceneId);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_activity_wifi_enhance_complete;
    }

    @Override
    protected String getPath() {
        return "wifi_enhance_complete";
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        TextView wifiNameText = findViewById(R.id.tv_wifi_name);
        wifiNameText.setText(NetworkUtil.getNetworkName(this));
        // Reported when the screen opens. The back tap sends its own report before finishing.
        ServiceLocator.getReportServiceProvider().report(new CompleteResultParams(this));
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new CompleteResultBackParams(this));
            finish();
        });
        // flowSceneId comes from the intent given to start().
        ServiceLocator.getCommonAdProvider().showAd(getIntent().getStringExtra("flowSceneId"), this, new WifiEnhanceCompleteAction(this));
    }
}
