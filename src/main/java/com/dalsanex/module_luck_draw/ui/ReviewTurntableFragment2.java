/*
 * Second turntable fragment, the same as the first except for its route, report path, layout and
 * its own tick and end listeners. It reads the same preference key and database, so both fragments
 * show the same selected question. A tap on the start image spins to a random option over 5 s, and
 * a first run inserts and selects the built-in question with id 1.
 */
package com.dalsanex.module_luck_draw.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.data.AppSourceTracker;
import com.ralrobex.lib_common.db.DBHelper.TurntableDBHelper;
import com.ralrobex.lib_common.util.SpHelper;
import com.dalsanex.module_luck_draw.R;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

@Route(path = "/lock_draw/fragment_review_turntable2")
public class ReviewTurntableFragment2 extends BaseFragment {

    /**
     * Option count of the loaded question; it bounds the random pick and sets the length of one
     * spin round.
     */
    int optionCount;
    /**
     * Where the next spin starts; it is only read here, so it is 0 unless changed elsewhere.
     */
    int currentPosition;
    private TextView questionView;
    private TurntableDBHelper.Model model;
    RadioGroup radioGroup;

    Random random = new Random();

    /**
     * Eight fixed slots; options past the eighth are not shown, and slots past optionCount get
     * empty text.
     */
    int[] radioButtonIds = {
            R.id.rb_item1, R.id.rb_item2,
            R.id.rb_item3, R.id.rb_item4,
            R.id.rb_item5, R.id.rb_item6,
            R.id.rb_item7, R.id.rb_item8
    };


    @Override
    public String getPath() {
        // Sent to the edit screen as its path when editing is opened from here.
        return "REVIEW_TURNTABLE2";
    }

    @Override
    protected List createPresenters() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_luck_draw_fragment_review_turntable2;
    }

    @Override
    public void applyStatusBarStyle() {
        super.applyStatusBarStyle();
        loadQuestion();
    }

    /**
     * 加载题目
     */
    private void loadQuestion() {
        Context context = getContext();
        View rootView = getView();
        // Without a context or root view nothing can be read or filled, so the load is skipped.
        if (context == null || rootView == null) {
            return;
        }
        // A stored -1 means nothing has been chosen, and the default question is then created
        // below.
        int checkedQuestionId = (int) SpHelper.get(context, "sp_turntable_question_checked_id", -1);
        if (checkedQuestionId == -1) {
            TurntableDBHelper.Model model = new TurntableDBHelper.Model(1, "周六做什么?", Arrays.asList("逛超市", "来顿火锅", "遛娃", "爬山", "玩游戏", "躺尸", "公园散步", "健身锻炼"));
            AppSourceTracker.getTurntableDBHelper().insert(model);
            SpHelper.put(context, "sp_turntable_question_checked_id", 1);
            // Matches the id just stored, so the query reads back the inserted default.
            checkedQuestionId = 1;
        }
        // Queried on each call, so edits made in the edit screen appear the next time this runs.
        model = AppSourceTracker.getTurntableDBHelper().query(checkedQuestionId);
        questionView.setText(model.question);
        optionCount = model.options.size();
        for (int i = 0; i < radioButtonIds.length; i++) {
            // Example: a 6-option question leaves slots 7 and 8 blank, which clears any earlier
            // labels.
            String text = i < optionCount ? model.options.get(i) : "";
            RadioButton radioButton = rootView.findViewById(radioButtonIds[i]);
            radioButton.setText(text);
        }
    }

    @Override
    protected void initView(View rootView) {
        questionView = rootView.findViewById(R.id.tv_question);
        TextView editTurntableTextView = rootView.findViewById(R.id.tv_edit);
        radioGroup = rootView.findViewById(R.id.rg_turntable);
        ImageView spinTurntableImageView = rootView.findViewById(R.id.iv_start);
        // The start image itself is passed to startSpin.
        spinTurntableImageView.setOnClickListener(this::startSpin);
        editTurntableTextView.setOnClickListener(v -> ReviewEditTurntableActivity.start(v.getContext(), getPath()));
    }

    private void startSpin(View view) {
        // Repeat taps are ignored until something makes the view clickable again; the end listener
        // receives it.
        view.setClickable(false);
        // Throws if optionCount is 0, so a question with at least one option must be loaded before
        // a tap.
        int position = random.nextInt(optionCount);
        // Example: 6 options, pick 2, starting at 0: the value climbs to 32, five rounds of 6 plus
        // 2, over 5 seconds.
        ValueAnimator animator = ValueAnimator.ofInt(currentPosition, optionCount * 5 + position).setDuration(5000);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addUpdateListener(new TurntableTickListener2(this));
        animator.addListener(new TurntableSpinEndListener2(this, position, view));
        animator.start();
    }

}
