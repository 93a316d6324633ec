package com.ralrobex.user.ui;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_base.widget.LoadingDialog;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.util.ClickUtils;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.user.R;
import com.ralrobex.user.contract.UserInfoContract;
import com.ralrobex.user.login.UserInfoImpl;
import com.ralrobex.beltevio_api.LoginSession;
import com.ralrobex.beltevio_api.bean.LoginInfoBean;
import com.ralrobex.beltevio_api.bean.UserBean;

import java.util.Arrays;
import java.util.List;

/**
 * 选择性别：登录的账号没有性别（0）时由 LoginActivity 打开；选男/女后存入账号和登录信息，再进入首页
 */
@Route(path = "/tbks/activity_choose_gender")
public class ChooseGenderActivity extends BaseActivity implements UserInfoContract.UserInfoView {

    private UserInfoContract.UserInfoPresenter mPresenter;
    private String mSex;

    /**
     * The double-click guard stops a second update request from a fast repeat tap.
     */
    private void chooseGender(View view, String sex) {
        if (ClickUtils.isDoubleClick(view)) {
            return;
        }
        mSex = sex; // '性别：0：未知 1：男 2：女'
        LoadingDialog.show(getSupportFragmentManager());
        // Only sex is sent; the other fields are passed as empty strings.
        mPresenter.updateUserInfo("", sex, "", "", "");
    }

    /**
     * Local login info is updated only after the server confirms. mSex still holds the value
     * chosen at tap time.
     */
    @Override
    public void onUserInfoUpdated(UserBean netBean) {
        LoadingDialog.hide();
        LoginInfoBean info = LoginSession.getLoginInfo();
        info.sex = mSex;
        LoginSession.saveLoginInfo(info);
        // Opens the home page first, then closes this page.
        RouteNavigator.navigateToMainAsNewDevice(getRUrl());
        finish();
    }

    @Override
    public void onUserInfoError(String msg) {
        // The page stays open so a gender can be chosen again.
        LoadingDialog.hide();
        ToastUtils.showToast(msg);
    }

    @Override
    public void onAvatarUploaded() {
    }

    @Override
    public void onAvatarError(String msg) {
    }

    @Override
    protected String getPath() {
        return "choose_gender";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_gender;
    }

    @Override
    protected List initPresenter() {
        mPresenter = new UserInfoImpl();
        return Arrays.asList(mPresenter);
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_male).setOnClickListener(v -> chooseGender(v, "1"));
        findViewById(R.id.tv_female).setOnClickListener(v -> chooseGender(v, "2"));
    }
}
