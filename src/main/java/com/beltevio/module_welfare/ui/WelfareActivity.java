/*
 * Hosts the welfare fragment in a standalone screen. start passes the URL and an inTab flag of
 * false, and initView creates the fragment through RouteNavigator and places it in the frame
 * layout. Back presses go to the fragment first. On destroy the activity posts "refresh_card_list"
 * on RxBus, and it finishes itself when the bus reports "card_list_to_stay_dialog_click_leave".
 */
package com.beltevio.module_welfare.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BackPressHandler;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.beltevio.module_welfare.R;

import java.util.List;

/**
 * ------------------------------------------------------------------
 * 福利页面 activity
 * ------------------------------------------------------------------
 */
@Route(path = "/welfare/activity_welfare")
public class WelfareActivity extends BaseActivity {
    public static void start(Context c, String url) {
        // A null context makes this a silent no-op.
        if(c == null) return;

        Intent i = new Intent(c, WelfareActivity.class);
        i.putExtra("rurl", url);
        i.putExtra("inTab", false);
        c.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_welfare_activity_welfare;
    }

    @Override
    protected void initView() {
        // The on-screen back button goes through onBackPressed, so the fragment gets the same
        // chance to consume it as with the system back key.
        findViewById(R.id.ll_back).setOnClickListener(v -> onBackPressed());

        // 福利fragment添加到activity里
        currentFragment = RouteNavigator.createWelfareFragment(getRUrl(), false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, currentFragment);
        // commitAllowingStateLoss does not throw if state has already been saved, though the
        // transaction can then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private Fragment currentFragment;
    @Override
    public void onBackPressed() {
        // 处理fragment的后退操作
        if(currentFragment != null) {
            // Only a fragment implementing BackPressHandler can consume the press. If
            // handleBackPress returns true the activity stays; otherwise default handling follows.
            if(currentFragment instanceof BackPressHandler) {
                boolean handled = ((BackPressHandler) currentFragment).handleBackPress();
                if(handled) {
                    return;
                }
            }
        }

        super.onBackPressed();
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected String getPath() {
        return "";
    }

    @Override
    protected boolean isSupportRxBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Announces the screen's exit under "refresh_card_list" with null data, after the base
        // teardown has run.
        RxBus.getDefault().post("refresh_card_list", (Object)null);
    }

    @Override
    protected void onRxEvent(String event, Object data) {
        super.onRxEvent(event, data);

        switch(event) {
            // Every other event is left to the base class call above.
            case "card_list_to_stay_dialog_click_leave":
                finish();
                return;
            default:
        }
    }
}
