/*
 * Dialog-style activity that shows one bonus reward from a PatchBonusBean in its intent. It shows
 * the reward image through Glide, a title and the bonus message, a confirm button that closes it,
 * and a flow ad in the ad container. getPath returns the path extra, and a page report is sent
 * whenever the activity is destroyed.
 */
package com.dalsanex.module_luck_draw.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.beltevio_api.bean.luck_draw.PatchBonusBean;
import com.ralrobex.beltevio_api.glide.GlideApp;
import com.dalsanex.module_luck_draw.R;

import java.util.List;

public class RewardActivity extends BaseDialogActivity {
    public static void start(Context context, String rUrl, String path, PatchBonusBean patchBonusBean) {
        // A null context starts nothing, so callers may pass a context that could be gone.
        if (context != null) {
            Intent intent = new Intent(context, RewardActivity.class);
            intent.putExtra("rurl", rUrl);
            intent.putExtra("path", path);
            // The bean goes in as a Parcelable and is read back with getParcelableExtra in
            // initView.
            intent.putExtra("patchBonusBean", patchBonusBean);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_luck_draw_activity_reward;
    }

    @Override
    protected String getPath() {
        return getIntent().getStringExtra("path");
    }

    @Override
    protected void initView() {
        PatchBonusBean patchBonusBean = getIntent().getParcelableExtra("patchBonusBean");
        // Without the bean there is nothing to show, so the activity closes before any view is
        // looked up.
        if (patchBonusBean == null) {
            finish();
            return;
        }
        ImageView imageView = findViewById(R.id.iv_reward_img);
        TextView title = findViewById(R.id.tv_title);
        TextView desc = findViewById(R.id.tv_desc);
        TextView confirm = findViewById(R.id.tv_confirm);
        LinearLayout container = findViewById(R.id.ll_ad);

        GlideApp.with(this).load(patchBonusBean.url).into(imageView);
        title.setText(patchBonusBean.title);
        desc.setText(patchBonusBean.bonus_msg);
        confirm.setOnClickListener(v -> {
            finish();
        });

        // The flow ad uses the after-close scene id stored on the bean; SignActivity sets it from
        // its own complete scene id before opening this screen.
        ServiceLocator.getCommonAdProvider().loadFlowAd(patchBonusBean.sceneIdPatchBonusAfterClose, this, container, new RewardActivityCallback(this));
    }

    @Override
    protected void onDestroy() {
        // Sent on every destroy, whether the activity closed through confirm or because the bean
        // was missing.
        ServiceLocator.getReportServiceProvider().report(new RewardPageParams(this));
        super.onDestroy();
    }

    @Override
    protected List initPresenter() {
        return null;
    }
}
