package com.ralrobex.lib_base.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.provider.lib_provider.common_ad.listener.AdStatusListener;
import com.provider.lib_provider.common_ad.listener.AdTouchListener;
import com.ralrobex.lib_base.R;
import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.AnimationUtils2;

import java.util.List;

/**
 * 领取金币成功的弹窗：显示获得的金币和信息流广告，关闭时展示插屏广告
 */
public class RewardDialogActivity extends BaseDialogActivity {

    /**
     * @param rurl        来源页面
     * @param path        本弹窗的埋点 path
     * @param coin        获得的金币
     * @param flowSceneId 弹窗内信息流广告的场景 id
     * @param picSceneId  关闭弹窗时插屏广告的场景 id
     */
    public static void start(Context context, String rurl, String path, int coin, String flowSceneId, String picSceneId) {
        // With a null context nothing is started.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, RewardDialogActivity.class);
        intent.putExtra(RURL_KEY, rurl);
        intent.putExtra("path", path);
        intent.putExtra("coin", coin);
        intent.putExtra("flowSceneId", flowSceneId);
        intent.putExtra("picSceneId", picSceneId);
        // No FLAG_ACTIVITY_NEW_TASK is added, so context is expected to be an Activity.
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lib_base_dialog_reward;
    }

    /**
     * Raw types: this dialog has no presenter.
     */
    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // A missing extra shows 0 coins.
        int coin = getIntent().getIntExtra("coin", 0);
        String flowSceneId = getIntent().getStringExtra("flowSceneId");
        String picSceneId = getIntent().getStringExtra("picSceneId");

        ImageView lightIv = findViewById(R.id.iv_light);
        TextView rewardTv = findViewById(R.id.tv_reward);
        ImageView closeIv = findViewById(R.id.iv_close);
        FrameLayout adContainer = findViewById(R.id.fl_ad);

        rewardTv.setText(getString(R.string.lib_base_reward_coin, coin));
        AnimationUtils2.rotateClockwise(lightIv, 2400L);
        closeIv.setOnClickListener(v -> {
            // This activity finishes right after this call, so the interstitial is shown on the
            // previous activity instead.
            ServiceLocator.getCommonAdProvider().showPicAd(picSceneId, BaseApplication.getInstance().getPreviousActivity(), new AdStatusListener() {
            });
            finish();
        });
        ServiceLocator.getCommonAdProvider().showFlowAd(flowSceneId, this, adContainer, new AdTouchListener() {
        });
    }

    /**
     * Back is swallowed. Leaving always goes through the close icon and its interstitial ad.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected String getPath() {
        // A missing or empty path turns off the page and stay-time reports.
        return getIntent().getStringExtra("path");
    }
}
