/*
 * Dialog shown while a prize draw runs: a stroke frame cycles over six item images while a reward
 * video loads, and the presenter's patch-bonus result decides what follows. initView reads the
 * scene ids and item id from the intent, starts the cycle, shows the close button after 10 seconds
 * and loads the reward video after one, giving LuckDrawRewardListener the item id. showPatchBonus
 * opens RewardActivity and finishes; showPatchBonusError shows a toast and finishes. Back presses
 * do nothing, and the endless animator is cancelled in onDestroy.
 */
package com.dalsanex.module_luck_draw.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.DensityUtils;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.beltevio_api.bean.luck_draw.PatchBonusBean;
import com.dalsanex.module_luck_draw.R;
import com.dalsanex.module_luck_draw.contract.PatchBonusContract;
import com.dalsanex.module_luck_draw.presenter.PatchBonusPresenterImpl;

import java.util.Collections;
import java.util.List;

public class LuckDrawAnimationActivity extends BaseDialogActivity implements PatchBonusContract.PatchBonusView {
    private ImageView closeView;
    private LinearLayout adLayout;
    /**
     * Six slots, matching the animated indices 0 to 5.
     */
    ImageView[] itemViews = new ImageView[6];
    ImageView strokeView;
    private ValueAnimator animator;

    PatchBonusContract.PatchBonusPresenter presenter;

    private void startAnimation() {
        int width = itemViews[0].getWidth();
        int height = itemViews[0].getHeight();
        // views are not measured yet, try again shortly
        if (width == 0 || height == 0) {
            itemViews[0].postDelayed(() -> startAnimation(), 10);
            return;
        }
        FrameLayout itemParentView = findViewById(R.id.fl_item_parent);
        int dpValue = DensityUtils.dp2px(this, 4f);
        ViewGroup.LayoutParams layoutParams = strokeView.getLayoutParams();
        // The stroke frame is the item size plus 4 dp in each dimension; LuckDrawMoveListener gets
        // the same offset.
        layoutParams.width = width + dpValue;
        layoutParams.height = height + dpValue;
        strokeView.setLayoutParams(layoutParams);
        // Six equal intervals of about 167 ms; with integer keyframes each interval shows its
        // start value (0, 1, 2, 3, 4) and the last, 5 to 5, shows 5, so every slot is highlighted
        // for the same time. Without the second 5, slot 5 would only appear at the very end of
        // each cycle.
        animator = ValueAnimator.ofInt(
                0, 1, 2, 3, 4, 5, 5)
                .setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new LuckDrawMoveListener(this, itemParentView, dpValue));
        animator.start();
    }

    @Override
    public void showPatchBonusError(Throwable throwable) {
        ToastUtils.showToast(throwable.getMessage());
        finish();
    }

    @Override
    protected String getPath() {
        return "piece_start";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_luck_draw_activity_lock_draw_animaiton;
    }

    @Override
    protected List initPresenter() {
        presenter = new PatchBonusPresenterImpl();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView() {
        String videoSceneId = getIntent().getStringExtra("videoSceneId");
        String flowSceneId = getIntent().getStringExtra("flowSceneId");
        // Defaults to 0 when the extra is missing.
        int itemId = getIntent().getIntExtra("itemId",0);

        closeView = findViewById(R.id.iv_close);
        itemViews[0] = findViewById(R.id.iv_item1);
        itemViews[1] = findViewById(R.id.iv_item2);
        itemViews[2] = findViewById(R.id.iv_item3);
        itemViews[3] = findViewById(R.id.iv_item4);
        itemViews[4] = findViewById(R.id.iv_item5);
        itemViews[5] = findViewById(R.id.iv_item6);
        strokeView = findViewById(R.id.iv_stroke);

        adLayout = findViewById(R.id.ll_ad);
        closeView.setOnClickListener(view -> {
            ServiceLocator.getReportServiceProvider().report(new LuckDrawCloseParams(this));
            finish();
        });
        // The close button stays hidden for 10 seconds, and its appearance is reported.
        adLayout.postDelayed(() -> {
            ServiceLocator.getReportServiceProvider().report(new LuckDrawCloseActionParams(this));
            closeView.setVisibility(View.VISIBLE);
        }, 10 * 1000L);
        startAnimation();
        adLayout.postDelayed(() -> ServiceLocator.getCommonAdProvider().loadRewardVideo(videoSceneId,
                this, new LuckDrawRewardListener(this,itemId)), 1000L);
    }

    @Override
    protected void onDestroy() {
        // The animator repeats forever, so it is cancelled here or its listener would keep running
        // after the activity is gone.
        if (animator != null) {
            animator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

    }

    public static void start(Context context, String rurl, String videoSceneId,String flowSceneId,int itemId) {
        if (context != null) {
            Intent homeIntent = new Intent(context, LuckDrawAnimationActivity.class);
            homeIntent.putExtra("videoSceneId", videoSceneId);
            homeIntent.putExtra("flowSceneId", flowSceneId);
            homeIntent.putExtra("itemId", itemId);
            homeIntent.putExtra("rurl", rurl);
            context.startActivity(homeIntent);
        }
    }

    @Override
    public void showPatchBonus(PatchBonusBean patchBonusBean) {
        // Passes the bean on to RewardActivity with the finish event name, then closes this
        // dialog.
        RewardActivity.start(this, getPath(), "piece_finish", patchBonusBean);
        finish();
    }
}
