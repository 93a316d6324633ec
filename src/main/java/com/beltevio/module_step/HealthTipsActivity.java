/*
 * Shows one of four health tips, chosen by the "type" intent extra, under the title from the
 * "title" extra; no presenters are attached.
 */
package com.beltevio.module_step;

import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseActivity;

import java.util.Collections;
import java.util.List;

@Route(path = "/step/activity_health_tips")
public class HealthTipsActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.module_step_activity_health_tips;
    }

    @Override
    protected List initPresenter() {
        return Collections.emptyList();
    }

    @Override
    protected void initView() {
        final String title = getIntent().getStringExtra("title");
        // Defaults to 0 when the extra is absent and indexes both arrays below, so it must be 0 to
        // 3; e.g. type 2 shows the third image with the third tip text.
        final int type = getIntent().getIntExtra("type", 0);
        // The two arrays are parallel: one index picks an image and its matching text.
        final int[] image = {R.mipmap.module_step_ic_healthy_tips_content_1, R.mipmap.module_step_ic_healthy_tips_content_2, R.mipmap.module_step_ic_healthy_tips_content_3, R.mipmap.module_step_ic_healthy_tips_content_4};
        final int[] id = {R.string.module_step_healthy_tips1, R.string.module_step_healthy_tips2, R.string.module_step_healthy_tips3, R.string.module_step_healthy_tips4};
        tvTitle.setText(title);
        ((ImageView) findViewById(R.id.iv_image)).setImageResource(image[type]);
        ((TextView) findViewById(R.id.tv_content)).setText(id[type]);
    }

    @Override
    protected String getPath() {
        return "health_tips";
    }
}
