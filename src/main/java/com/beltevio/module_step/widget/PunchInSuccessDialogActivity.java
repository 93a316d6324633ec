/*
 * Dialog activity that shows a title and a tips message passed in through its start Intent. Its
 * only exit is the close icon, because the back key is ignored.
 */
package com.beltevio.module_step.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseActivity;
import com.beltevio.module_step.R;

import java.util.List;

public class PunchInSuccessDialogActivity extends BaseActivity {

    private String title;

    /**
     * A null context is skipped silently; the three strings travel as extras under the keys that
     * initView reads.
     */
    public static void start(Context context,  String title, String tips, String rurl) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PunchInSuccessDialogActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title",  title);
        bundle.putString("tips",  tips);
        bundle.putString("rurl", rurl);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.module_step_dialog_punch_in_success;
    }

    @Override
    protected void initView() {
        // A missing extra comes back as null, and setText then shows empty text.
        String title = getIntent().getStringExtra("title");
        String tips = getIntent().getStringExtra("tips");
        ImageView closeView = findViewById(R.id.iv_close);
        TextView titleView = findViewById(R.id.tv_title);
        TextView tipsView = findViewById(R.id.tv_tips);
        titleView.setText(title);
        tipsView.setText(tips);
        closeView.setOnClickListener(v -> finish());
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    /**
     * The empty override means a back press does not finish the activity.
     */
    @Override
    public void onBackPressed() {
    }
}
