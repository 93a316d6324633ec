/*
 * Editor for one turntable question and its options; it creates a new model when none is passed.
 * initView() copies the model's options into editable rows with ids. Adapter callbacks change a
 * row's text, delete rows while at least two remain, or add blank rows, and all of this happens on
 * the local list. onSave() writes the question and the option texts back into the model, inserts
 * or updates it through AppSourceTracker, and closes the screen.
 */
package com.dalsanex.module_luck_draw.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.db.DBHelper.TurntableDBHelper;
import com.ralrobex.lib_common.data.AppSourceTracker;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.ToastUtils;
import com.dalsanex.module_luck_draw.R;
import com.dalsanex.module_luck_draw.adapter.OptionAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReviewEditTurntableOptionActivity extends BaseActivity {

    private TurntableDBHelper.Model model;
    private List<OptionAdapter.EditableOption> options;
    private OptionAdapter adapter;
    private EditText questionInput;

    /**
     * model may be null for a new question; it travels as a parcelable extra.
     */
    public static void start(Context context, TurntableDBHelper.Model model, String rurl) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ReviewEditTurntableOptionActivity.class);
        intent.putExtra("rurl", rurl);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    /**
     * Changes only the local row's text; the list is not resubmitted to the adapter.
     */
    private void onOptionEdited(int position, String key) {
        LogUtil.debug("修改了内容 " + position + " " + key);
        options.get(position).text = key;
        LogUtil.debug("现在的选项是 " + options);
    }

    private void onSave(View view) {
        // The text is stored in the model before the empty check, so a refused save still leaves
        // the empty question in the model.
        model.question = questionInput.getText().toString();
        if (TextUtils.isEmpty(model.question)) {
            ToastUtils.showToast(getString(R.string.module_luck_draw_input_question));
            return;
        }
        // Options are rebuilt in row order and replace the old ones; empty option texts are kept
        // as they are.
        model.options.clear();
        for (OptionAdapter.EditableOption option : options) {
            model.options.add(option.text);
        }
        // a model without a database id has not been saved yet
        if (model.id == -1) {
            AppSourceTracker.getInstance().insert(model);
        } else {
            AppSourceTracker.getInstance().update(model);
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_luck_draw_activity_review_edit_turntable_option;
    }

    @Override
    protected void initView() {
        // Null when started for a new question; a fresh model is created instead.
        model = getIntent().getParcelableExtra("model");
        if (model == null) {
            model = new TurntableDBHelper.Model();
        }

        options = new ArrayList<>();
        // Row ids start at each option's index, so three options get ids 0, 1 and 2.
        for (int i = 0; i < model.options.size(); i++) {
            String s = model.options.get(i);
            OptionAdapter.EditableOption option = new OptionAdapter.EditableOption(i, s);
            options.add(option);
        }
        tvTitle.setText(R.string.module_luck_draw_edit_option);
        RecyclerView recyclerView = findViewById(R.id.rv_option);
        adapter = new OptionAdapter();
        recyclerView.setAdapter(adapter);
        questionInput = findViewById(R.id.et_question);
        questionInput.setText(model.question);
        adapter.setOnDeleteListener(this::onOptionDeleted);
        adapter.setOnEditListener(this::onOptionEdited);
        adapter.setAddClickListener(this::onClickAddOption);
        adapter.submitList(options);
        findViewById(R.id.cv_save).setOnClickListener(this::onSave);
    }

    public void onClickAddOption(View view) {
        // The new id is one above the last row's id, so ids stay distinct after deletions: rows 0
        // and 2 give 3. This expects at least one row.
        int id = options.get(options.size() - 1).id + 1;
        options.add(new OptionAdapter.EditableOption(id, ""));
        adapter.submitList(options);
    }

    private void onOptionDeleted(int position, String key) {
        LogUtil.debug("点击了删除 " + position + " " + key);
        // Refuses to go below two options: with three rows, one delete succeeds and the next is
        // refused.
        if (options.size() <= 2) {
            ToastUtils.showToast(getString(R.string.module_luck_draw_least_two_options));
            return;
        }
        options.remove(position);
        adapter.submitList(options);
    }

    @Override
    protected List initPresenter() {
        return null;
    }
}
