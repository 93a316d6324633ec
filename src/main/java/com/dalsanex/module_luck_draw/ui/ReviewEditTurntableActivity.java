/*
 * Screen that manages the stored turntable questions. It lists every question from
 * AppSourceTracker and marks as checked the one whose id SpHelper keeps under
 * sp_turntable_question_checked_id. The user can select, delete, edit or add a question. Each
 * select or delete writes the id or the store and then calls refreshList(), which rebuilds the
 * beans. refreshList() also runs on every resume, so changes made in
 * ReviewEditTurntableOptionActivity show on return.
 */
package com.dalsanex.module_luck_draw.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;

import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.db.DBHelper.TurntableDBHelper;
import com.ralrobex.lib_common.data.AppSourceTracker;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.beltevio_api.bean.luck_draw.ItemTurntableEditBean;
import com.dalsanex.module_luck_draw.R;
import com.dalsanex.module_luck_draw.adapter.TurntableEditAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReviewEditTurntableActivity extends BaseActivity {


    private List<ItemTurntableEditBean> questions;
    private TurntableEditAdapter adapter;

    public static void start(Context context, String rurl) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ReviewEditTurntableActivity.class);
        intent.putExtra("rurl", rurl);
        context.startActivity(intent);
    }

    /**
     * Bound to the adapter's delete listener: removes data's question unless it is the only one
     * listed, so at least one question always remains.
     */
    private void onItemChecked(int position, ItemTurntableEditBean data) {
        if (questions.size() <= 1) {
            ToastUtils.showToast(getString(R.string.module_luck_draw_require_one));
            return;
        }
        if (data.checked) {
            // the removed question was the checked one, check the first other question instead
            for (ItemTurntableEditBean question : questions) {
                // Ids are compared because the beans are rebuilt on each refresh. For example,
                // deleting checked id 3 from [3, 5, 7] stores 5.
                if (data.model.id != question.model.id) {
                    SpHelper.put(this, "sp_turntable_question_checked_id",
                        question.model.id);
                    break;
                }
            }
        }
        // The delete comes after the checked id has moved on, and refreshList() then rereads the
        // store so the rows and the checked flag match it.
        AppSourceTracker.getInstance().delete(data.model);
        refreshList();
    }

    /**
     * Opens the option editor with the stored model, so its save path treats it as existing.
     */
    private void onItemEdit(int position, ItemTurntableEditBean data) {
        ReviewEditTurntableOptionActivity
            .start(this, data.model, getPath());
    }

    private void refreshList() {
        // 0 is the default when nothing is stored; if no question has id 0, no row is checked.
        int checkedId = (int) SpHelper
            .get(this, "sp_turntable_question_checked_id", 0);
        questions = loadQuestions(checkedId);
        adapter.submitList(questions);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_luck_draw_activity_review_edit_turntable;
    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.module_luck_draw_edit_turntable));

        RecyclerView recyclerView = findViewById(R.id.rv_turntable_question);
        CardView addCard = findViewById(R.id.cv_add);
        adapter = new TurntableEditAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setEditListener(this::onItemEdit);
        // The delete callback goes to onItemChecked, and a plain row tap goes to onItemSelected.
        adapter.setDeleteListener(this::onItemChecked);
        adapter.setItemClickListener(this::onItemSelected);
        addCard.setOnClickListener(
            v -> ReviewEditTurntableOptionActivity.start(this, null, getPath()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshList();
    }

    /**
     * Wraps each stored model, in the store's order, in a bean whose checked flag is true only
     * when its id equals checkedId.
     */
    private List<ItemTurntableEditBean> loadQuestions(int checkedId) {
        List<TurntableDBHelper.Model> query = AppSourceTracker.getInstance().query();
        List<ItemTurntableEditBean> result = new ArrayList<>();
        for (TurntableDBHelper.Model model : query) {
            ItemTurntableEditBean bean = new ItemTurntableEditBean();
            bean.checked = checkedId == model.id;
            bean.model = model;
            result.add(bean);
        }
        return result;
    }

    /**
     * Saves the tapped question's id, then rebuilds the list so only that row shows as checked.
     */
    private void onItemSelected(int position, ItemTurntableEditBean data) {
        SpHelper.put(this, "sp_turntable_question_checked_id", data.model.id);
        refreshList();
    }

    @Override
    protected List initPresenter() {
        return null;
    }
}
