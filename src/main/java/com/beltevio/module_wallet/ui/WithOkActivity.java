package com.beltevio.module_wallet.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.beltevio.module_wallet.R;

import java.util.List;

/**
 * 提现成功弹窗
 */
public class WithOkActivity extends BaseDialogActivity {

    double money;

    /**
     * rurl is stored under RURL_KEY, while money and desc use literal keys that initView reads
     * back.
     */
    public static void start(Context context, String rurl, double money, String desc) {
        Intent intent = new Intent(context, WithOkActivity.class);
        intent.putExtra(RURL_KEY, rurl);
        intent.putExtra("money", money);
        intent.putExtra("desc", desc);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_wallet_activity_with_ok;
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // A missing money extra shows as "0.00元".
        money = getIntent().getDoubleExtra("money", 0);
        TextView moneyText = findViewById(R.id.tv_money);
        TextView descText = findViewById(R.id.tv_desc);
        moneyText.setText(String.format("%.2f元", money));
        descText.setText(getIntent().getStringExtra("desc"));
        // Confirm and close both go through close(), so the close event is reported whichever one
        // is tapped.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> close());
        findViewById(R.id.iv_close).setOnClickListener(v -> close());
        ServiceLocator.getReportServiceProvider().report(new WithOkExposeParams(this));
    }

    private void close() {
        ServiceLocator.getReportServiceProvider().report(new WithOkCloseParams(this));
        finish();
    }

    @Override
    protected String getPath() {
        return "withdraw_ok";
    }
}
