/*
 * Enforces the 300-character limit on the feedback content field and keeps the counter text up to
 * date.
 */
package com.ralrobex.lib_base.setting;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralrobex.lib_common.util.ToastUtils;

class FeedbackTextWatcher implements TextWatcher {


    FeedbackTextWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int num = editable.toString().length();
        // Text over the limit is cut to 300 characters. That setText call runs this watcher again
        // with 300 characters, which takes the else branch and shows "300/300". A 350-character
        // paste therefore ends at 300.
        if (num > 300) {
            ToastUtils.showToast("不能超过300个字");
            activity.contentEdit.setText(editable.toString().substring(0, 300));
            activity.contentEdit.setSelection(299);
        } else {
            activity.numberText.setText(num + "/300");
        }
    }

    final FeedbackActivity activity;
}
