/*
 * Moves the cursor to the end of an EditText when it gains focus. Other views and losing focus are
 * ignored.
 */
package com.beltevio.module_step;

import android.view.View;
import android.widget.EditText;

/**
 * 体重记录页输入框焦点监听：获得焦点时把光标移到末尾。
 */
class WeightRecordFocusListener implements View.OnFocusChangeListener {

    private final ReviewWeightRecordFragment fragment;

    WeightRecordFocusListener(ReviewWeightRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && v instanceof EditText) {
            // Posting defers setSelection to a later pass of the view's message queue, after the
            // current focus handling has returned.
            v.post(() -> {
                EditText editText = (EditText) v;
                // With five characters of text, length() is 5, which places the cursor after the
                // last character.
                editText.setSelection(editText.length());
            });
        }
    }
}
