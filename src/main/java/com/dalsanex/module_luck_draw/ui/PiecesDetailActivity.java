/*
 * Dialog-style screen that shows one reward's image, how many of each numbered piece the user
 * holds, and an ad. start() passes an item id in the intent. initView() closes the screen when
 * that id is missing; otherwise it binds the views and asks the presenter for the detail. The
 * presenter's success callback stores the detail and fills the image, the piece texts and the ad
 * slot. Closing the screen sends a report built from this activity.
 */
package com.dalsanex.module_luck_draw.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.beltevio_api.bean.luck_draw.PiecesDetailBean;
import com.ralrobex.beltevio_api.glide.GlideApp;
import com.dalsanex.module_luck_draw.R;
import com.dalsanex.module_luck_draw.contract.PiecesDetailContract;
import com.dalsanex.module_luck_draw.presenter.PiecesDetailPresenterImpl;

import java.util.Collections;
import java.util.List;

public class PiecesDetailActivity extends BaseDialogActivity implements PiecesDetailContract.PiecesDetailView {

    private LinearLayout adContainer;
    private ImageView rewardImage;
    private TextView[] pieceTexts;
    private PiecesDetailContract.PiecesDetailPresenter presenter;
    private PiecesDetailBean detail;

    /**
     * Does nothing on a null context. tab is stored under the "rurl" extra, the same key the other
     * start() methods here use.
     */
    public static void start(Context context, String tab, int itemId) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, PiecesDetailActivity.class);
        intent.putExtra("rurl", tab);
        intent.putExtra("itemId", itemId);
        context.startActivity(intent);
    }

    private void bindDetail(PiecesDetailBean detail) {
        GlideApp.with(this).load(detail.url)
            .into(this.rewardImage);
        // The loop follows the server array's length, but only four text views exist, so item_list
        // must hold at most four entries. For example, {2, 0} shows "1号碎片：2张" and "2号碎片：0张".
        for (int i = 0; i < detail.item_list.length; i++) {
            this.pieceTexts[i]
                .setText(String.format("%s号碎片：%s张", i + 1, detail.item_list[i]));
        }

        // The ad is requested only after the detail arrives, because its scene id comes from that
        // response; the ad is placed in the ll_ad container.
        ServiceLocator.getCommonAdProvider()
            .loadAd(detail.sceneIdPatchBonusLookPatch, this, adContainer,
                new PiecesDetailAdListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_luck_draw_activity_pieces_detail;
    }

    @Override
    protected List initPresenter() {
        presenter = new PiecesDetailPresenterImpl();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView() {
        // -1 marks a missing extra; in that case the screen closes before any view lookup or
        // request.
        int itemId = getIntent().getIntExtra("itemId", -1);
        if (itemId == -1) {
            finish();
            return;
        }

        rewardImage = findViewById(R.id.iv_reward_img);
        pieceTexts = new TextView[]{
            findViewById(R.id.tv_mantle1),
            findViewById(R.id.tv_mantle2),
            findViewById(R.id.tv_mantle3),
            findViewById(R.id.tv_mantle4)
        };
        TextView confirmText = findViewById(R.id.tv_confirm);
        adContainer = findViewById(R.id.ll_ad);
        confirmText.setOnClickListener(view -> finish());
        // The request is made last, so every view the callback fills is already bound.
        presenter.requestPatchDetail(itemId);
    }

    @Override
    protected String getPath() {
        return "piece_got";
    }

    @Override
    protected void onDestroy() {
        // The report is sent before super.onDestroy(), while the activity is still intact.
        ServiceLocator.getReportServiceProvider().report(new PiecesDetailParamsMap(this));
        super.onDestroy();
    }

    @Override
    public void showPiecesDetailError(Throwable e) {
        ToastUtils.showToast(e.getMessage());
    }

    /**
     * Keeps the detail in a field and binds it right away.
     */
    @Override
    public void showPiecesDetail(PiecesDetailBean detailBean) {
        this.detail = detailBean;
        bindDetail(detailBean);
    }
}
