package com.ralrobex.user.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_base.widget.LoadingDialog;
import com.ralrobex.lib_common.util.ClickUtils;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.lib_common.util.ValidateUtils;
import com.ralrobex.user.R;
import com.ralrobex.user.contract.LoginContract;
import com.ralrobex.user.contract.SendSmsContract;
import com.ralrobex.user.login.LoginPresenter;
import com.ralrobex.user.login.SendSmsImpl;
import com.ralrobex.beltevio_api.LoginSession;
import com.ralrobex.beltevio_api.bean.LoginInfoBean;

import java.util.Arrays;
import java.util.List;

/**
 * 短信验证码：进入页面即发送验证码，倒计时结束后可重新发送；
 * isLogin 为 true 时用验证码登录，否则把手机号绑定到当前三方账号
 */
@Route(path = "/user/verify_code_activity")
public class VerifyCodeActivity extends BaseActivity implements SendSmsContract.SendSmsView, LoginContract.LoginView {

    /**
     * 60 seconds must pass after a confirmed send before a resend is allowed.
     */
    private static final long COUNT_DOWN_MILLIS = 60 * 1000L;

    private SendSmsContract.SendSmsPresenter mSendSmsPresenter;
    private LoginContract.LoginPresenter mLoginPresenter;
    private String mPhone;
    private boolean mIsLogin;
    private EditText mCodeEdit;
    private TextView mResendText;
    private CountDownTimer mCountDownTimer;

    /**
     * Resend stays disabled until onSmsSent starts the countdown or onSmsError enables it again.
     */
    private void sendSms() {
        mResendText.setEnabled(false);
        mSendSmsPresenter.sendSms(mPhone);
    }

    private void onResendClick(View view) {
        if (ClickUtils.isDoubleClick(view)) {
            return;
        }
        sendSms();
    }

    private void onSubmitClick(View view) {
        String code = mCodeEdit.getText().toString().trim();
        // Malformed codes are rejected before the double-click guard and before any request is
        // made.
        if (!ValidateUtils.isFourDigitCode(code)) {
            ToastUtils.showToast(getString(R.string.lib_user_input_verify_code));
            return;
        }
        if (ClickUtils.isDoubleClick(view)) {
            return;
        }
        LoadingDialog.show(getSupportFragmentManager());
        if (mIsLogin) {
            mLoginPresenter.login2(mPhone, code);
        } else {
            // The binding path reads thirdId from LoginSession.getLoginInfo(), so login info must
            // already be there.
            mLoginPresenter.loginWithCode(mPhone, code, LoginSession.getLoginInfo().thirdId, LoginSession.currentUid);
        }
    }

    @Override
    public void onSmsSent() {
        ToastUtils.showToast(getString(R.string.lib_user_verify_code_sent));
        // The countdown starts only once the send is confirmed. On an error the button is enabled
        // again at once.
        mCountDownTimer.start();
    }

    @Override
    public void onSmsError(String msg) {
        ToastUtils.showToast(msg);
        mResendText.setEnabled(true);
        mResendText.setText(R.string.lib_user_resend_verify_code);
    }

    @Override
    public void onLoginSuccess(LoginInfoBean loginInfoBean) {
        // The session is saved before RESULT_OK returns control to the caller.
        LoginSession.saveLoginInfo(loginInfoBean);
        LoadingDialog.hide();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onLoginError(String msg) {
        ToastUtils.showToast(msg);
        LoadingDialog.hide();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from writing to the view after destroy. The null check covers a
        // destroy that happens before initView.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected String getPath() {
        return "verify_code";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_code;
    }

    @Override
    protected List initPresenter() {
        mSendSmsPresenter = new SendSmsImpl();
        mLoginPresenter = new LoginPresenter();
        return Arrays.asList(mSendSmsPresenter, mLoginPresenter);
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.lib_user_verify_code_title);
        mPhone = getIntent().getStringExtra("phone");
        // Without the extra this defaults to false, so the page binds the phone rather than
        // logging in.
        mIsLogin = getIntent().getBooleanExtra("isLogin", false);

        ((TextView) findViewById(R.id.tv_phone)).setText(getString(R.string.lib_user_verify_code_phone, mPhone));
        mCodeEdit = findViewById(R.id.et_code);
        mResendText = findViewById(R.id.tv_resend);
        mResendText.setOnClickListener(this::onResendClick);
        findViewById(R.id.tv_submit).setOnClickListener(this::onSubmitClick);

        // Ticks every second. Math.round is used because millisUntilFinished arrives a little
        // under whole seconds, e.g. 59998 shows 60, not 59.
        mCountDownTimer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                mResendText.setText(getString(R.string.lib_user_resend_countdown, Math.round(millisUntilFinished / 1000f)));
            }

            @Override
            public void onFinish() {
                mResendText.setEnabled(true);
                mResendText.setText(R.string.lib_user_resend_verify_code);
            }
        };
        // The timer must exist before this call, because onSmsSent starts it.
        sendSms();
    }
}
