/*
 * Feedback screen where the user enters a message of up to 300 characters and a contact, then
 * submits both to the feedback API. FeedbackTextWatcher keeps the counter and the length limit,
 * and FeedbackParams reads both fields into the request body. On success a confirm dialog is
 * shown, and confirming it closes the page. The submit button is made unclickable while a request
 * is pending, so it cannot be sent twice.
 */
package com.ralrobex.lib_base.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.ralrobex.lib_base.R;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_base.widget.ConfirmDialog;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.beltevio_api.net.ApiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * page code: feedback
 */
@Route(path = "/base/activity_feedback")
public class FeedbackActivity extends BaseActivity {

    /**
     * Package-visible so that FeedbackParams and FeedbackTextWatcher can read and change these
     * fields.
     */
    EditText contentEdit, connectEdit;

    private ImageView submitButton;

    TextView numberText;

    private void submitFeedback() {
        // The button is made clickable again in both the success and the error callbacks, so a
        // failed request does not leave it locked.
        submitButton.setClickable(false);
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().feedback(ApiHelper.getText(new FeedbackParams(this))), bean -> {
            submitButton.setClickable(true);
            LogUtil.debug("意见反馈成功：" + new Gson().toJson(bean));
            ConfirmDialog.create(this)
                    .setDialogTitle(getString(R.string.tips))
                    .setContent("反馈成功")
                    .setConfirmButtonText(getString(R.string.confirm))
                    .setConfirmClickListener(view -> finish())
                    .show();
        }, e -> {
            submitButton.setClickable(true);
            ToastUtils.showToast(e.getMessage());
        }));
    }

    @Override
    protected String getPath() {
        return "feedback";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected List initPresenter() {
        return new ArrayList();
    }

    @Override
    protected void initView() {
        tvTitle.setText("意见反馈");

        contentEdit = findViewById(R.id.et_content);
        numberText = findViewById(R.id.tv_num);

        connectEdit = findViewById(R.id.et_connect);
        submitButton = findViewById(R.id.iv_feedback);

        contentEdit.addTextChangedListener(new FeedbackTextWatcher(this));

        submitButton.setOnClickListener(view -> {
            // Both fields are trimmed, so input with only spaces counts as empty. Content is
            // checked before contact, so at most one toast shows per tap.
            if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
                ToastUtils.showToast("请输入要反馈的内容");
            } else if (TextUtils.isEmpty(connectEdit.getText().toString().trim())) {
                ToastUtils.showToast("请输入联系方式");
            } else {
                submitFeedback();
            }
        });
    }

    /**
     * Does nothing for a null context; rurl travels as an intent extra.
     */
    public static void start(Context context, String rurl) {
        if (context == null) return;
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("rurl", rurl);
        context.startActivity(intent);
    }

}
