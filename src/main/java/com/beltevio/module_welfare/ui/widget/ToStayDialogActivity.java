/*
 * Dialog-style activity that shows a reward (prefixed with +) taken from the intent, with a leave
 * button and a receive button. Leaving reports a page event, finishes, and posts a leave event on
 * RxBus. Receiving reports a get event and shows an ad for the given scene through
 * ToStayAdListener. StayAwardPresenterImpl is registered as the presenter. Its view callbacks
 * either save the returned user and close, or show the error and re-enable the receive button.
 */
package com.beltevio.module_welfare.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.beltevio_api.bean.welfare.ToStayAwardBean;
import com.beltevio.module_welfare.R;
import com.beltevio.module_welfare.contract.StayAwardContract;
import com.beltevio.module_welfare.presenter.StayAwardPresenterImpl;

import java.util.Collections;
import java.util.List;

public class ToStayDialogActivity extends BaseDialogActivity implements StayAwardContract.StayAwardView {

    StayAwardContract.StayAwardPresenter presenter;
    LinearLayout receiveLayout;

    @Override
    protected String getPath() {
        // Used as the path value in the get and page report maps built from this activity.
        return "card_list_stay_pop";
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_welfare_dialog_activity_to_stay;
    }

    @Override
    protected List initPresenter() {
        presenter = new StayAwardPresenterImpl();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView() {
        String reward = getIntent().getStringExtra("reward");
        String adSceneId = getIntent().getStringExtra("adSceneId");
        TextView tvReward = findViewById(R.id.tv_reward);
        receiveLayout = findViewById(R.id.ll_receive);
        final TextView tvCancel = findViewById(R.id.tv_leave);


        tvReward.setText("+" + reward);
        tvCancel.setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new ToStayPageParams(this, reward));
            finish();
            RxBus.getDefault().post("card_list_to_stay_dialog_click_leave", null);
        });
        receiveLayout.setOnClickListener(v -> {
            // Disabled straight away so further taps are ignored while the ad flow runs;
            // onStayAwardError enables it again.
            receiveLayout.setClickable(false);
            ServiceLocator.getReportServiceProvider().report(new ToStayGetParams(this, reward));
            ServiceLocator.getCommonAdProvider().showAd(adSceneId, this,
                    new ToStayAdListener(this));
        });
        ServiceLocator.getReportServiceProvider().report(new ToStayShowParams(this, reward));


    }

    @Override
    public void onStayAwardError(Throwable throwable) {
        ToastUtils.showToast(throwable.getMessage());
        receiveLayout.setClickable(true);

    }

    public static void start(Context activity, String rurl, String optimizeInfo, String adSceneId) {
        if (activity == null) return;
        Intent intent = new Intent(activity, ToStayDialogActivity.class);
        intent.putExtra("rurl", rurl);
        intent.putExtra("reward", optimizeInfo);
        intent.putExtra("adSceneId", adSceneId);
        activity.startActivity(intent);
    }

    @Override
    public void onStayAwardLoaded(ToStayAwardBean stayAwardBean) {
        // The user object is serialized with Gson and passed to the user provider as a JSON
        // string.
        ServiceLocator.getUserInfoProvider().saveUser(new Gson().toJson(stayAwardBean.user));
        ToastUtils.showToast(stayAwardBean.alertContent);
        ToStayDialogActivity.this.finish();
    }
}
