/*
 * Lets the user enter today's weight and charts this week's weights. Confirm parses the edit
 * field, saves the value in AppSourceTracker under a key built from DateUtil.getTodayDate(), and
 * calls refreshWeights. refreshWeights reloads both the field and the seven-day array, and
 * applyStatusBarStyle also calls it. Reads build each key from the day formatted as yyyy-MM-dd and
 * count a missing or unparsable value as 0. The chart is hidden when no day in the week has a
 * positive weight.
 */
package com.beltevio.module_step;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.data.AppSourceTracker;
import com.ralrobex.lib_common.util.DateUtil;
import com.ralrobex.lib_common.util.FormatUtils;
import com.ralrobex.lib_common.util.KeyboardUtil;
import com.ralrobex.lib_common.util.LogUtil;
import com.beltevio.module_step.widget.ItemRecordTableView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@Route(path = "/step/fragment_review_weight_record")
public class ReviewWeightRecordFragment extends BaseFragment {

    private TextView noCommitText;
    private TextView weightCurveLabel;
    private TextView weightUnitText;
    private ItemRecordTableView weightTable;
    private EditText weightEdit;

    private void saveWeight(float weight) {
        String day = DateUtil.getTodayDate();
        // Overwrites any weight already stored for today.
        AppSourceTracker.getInstance().put("key_weight_record_" + day, String.valueOf(weight));
    }

    /**
     * Same walk as the step record: move back weekDay-1 days, then step forward i days, read, and
     * step back for each of the seven slots, so slot 0 is the first day of the week.
     */
    private float[] getWeekWeights() {
        Calendar calendar = Calendar.getInstance();
        int weekDay = DateUtil.getWeekdayIndex(calendar);

        float[] weights = new float[7];
        calendar.add(Calendar.DAY_OF_MONTH, 1 - weekDay);
        for (int i = 0; i < 7; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, i);
            float sv = readWeightAt(calendar.getTimeInMillis());
            calendar.add(Calendar.DAY_OF_MONTH, -i);
            weights[i] = sv;
        }

        return weights;
    }

    private void refreshWeights() {

        // Shows today's stored weight in the field, formatted by FormatUtils; with nothing stored,
        // it shows 0.
        weightEdit.setText(FormatUtils.floatToString(readWeightAt(System.currentTimeMillis())));

        float[] weights = getWeekWeights();
        // The chart appears only if at least one day has a positive weight. Otherwise the
        // empty-state text replaces the label, the unit and the chart.
        boolean has = false;
        for (float f : weights) {
            if (f > 0) {
                has = true;
                break;
            }
        }
        if (!has) {
            noCommitText.setVisibility(View.VISIBLE);
            weightCurveLabel.setVisibility(View.GONE);
            weightUnitText.setVisibility(View.GONE);
            weightTable.setVisibility(View.GONE);
        } else {
            noCommitText.setVisibility(View.GONE);
            weightCurveLabel.setVisibility(View.VISIBLE);
            weightUnitText.setVisibility(View.VISIBLE);
            weightTable.setVisibility(View.VISIBLE);

            weightTable.setProgress(weights);
        }
        LogUtil.debug(" ======= 获取到体重 === " + Arrays.toString(weights));
    }


    @Override
    protected void initView(View root) {
        weightEdit = root.findViewById(R.id.et_edit);
        TextView confirm = root.findViewById(R.id.tv_confirm);
        noCommitText = root.findViewById(R.id.tv_no_commit);
        weightCurveLabel = root.findViewById(R.id.tv_weight_curve_label);
        weightUnitText = root.findViewById(R.id.tv_weight_unit);
        weightTable = root.findViewById(R.id.itr_weight);
        // Row scale for the weight chart: 0, then 40 to 100 in steps of 10.
        weightTable.setRows(new int[]{0, 40, 50, 60, 70, 80, 90, 100});

        // Tapping the container focuses the field and opens the keyboard.
        root.findViewById(R.id.cl_edit).setOnClickListener(v -> {
            weightEdit.requestFocus();
            KeyboardUtil.showKeyboard(weightEdit);
        });
        weightEdit.setOnFocusChangeListener(new WeightRecordFocusListener(this));

        confirm.setOnClickListener(v -> {
            String va = weightEdit.getText().toString();
            try {
                // Input that is empty or not numeric makes parseFloat throw; the field is then
                // reset to 0 and nothing is saved. An exception from saving or refreshing also
                // lands in this catch.
                float weight = Float.parseFloat(va);
                saveWeight(weight);
                refreshWeights();
            } catch (Exception ex) {
                weightEdit.setText("0");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_fragment_review_weight_record;
    }


    @Override
    protected List createPresenters() {
        return null;
    }

    @Override
    public void applyStatusBarStyle() {
        super.applyStatusBarStyle();
        // Refreshes on every call, so the field and chart reflect the latest stored weights.
        refreshWeights();
    }

    /**
     * 根据时间获取体重
     */
    private float readWeightAt(long time) {
        // The key is the prefix plus the day formatted as yyyy-MM-dd. A missing value makes
        // parseFloat throw, as does a non-numeric one, and either case yields 0.
        String value = AppSourceTracker.getInstance().get("key_weight_record_" + DateUtil.formatTime(time, "yyyy-MM-dd"));
        try {
            return Float.parseFloat(value);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public String getPath() {
        return "review_weight_record";
    }
}
