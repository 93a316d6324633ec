/*
 * A BMI form that stores each result. The calculate card sends the height and weight text to a
 * BmiPresenter, and initView requests history for a BmiHistoryAdapter as soon as the list is
 * attached. onFloatStringValue clears both inputs, drops the tips text from the layout and reveals
 * the result panel. It also saves the index under sp_healthy_last_bmi and shows it with a BMI=
 * prefix next to the description. The presenter field is set in createPresenters and must exist
 * before initView runs.
 */
package com.beltevio.module_step;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.db.DBHelper.HealthRecord;
import com.ralrobex.lib_common.util.SpHelper;
import com.beltevio.module_step.mvp.contract.WalkDataContract;
import com.beltevio.module_step.adapter.BmiHistoryAdapter;
import com.beltevio.module_step.presenter.BmiPresenter;

import java.util.Collections;
import java.util.List;

@Route(path = "/step/fragment_review_healthy4")
public class ReviewHealthyFragment4 extends BaseFragment implements WalkDataContract.View2 {

    private EditText heightInput;
    private EditText weightInput;

    private TextView indexText;
    private TextView physicalText;
    private CardView calculateCard;
    private LinearLayout resultLayout;
    private TextView resultTipsText;

    private WalkDataContract.Presenter presenter;

    private BmiHistoryAdapter historyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_fragment_review_healthy4;
    }

    @Override
    protected void initView(View view) {
        heightInput = view.findViewById(R.id.et_height);
        weightInput = view.findViewById(R.id.et_weight);
        calculateCard = view.findViewById(R.id.cv_calculation);
        indexText = view.findViewById(R.id.tv_index);
        physicalText = view.findViewById(R.id.tv_physical);
        resultLayout = view.findViewById(R.id.ll_result);
        resultTipsText = view.findViewById(R.id.tv_result_tips);
        // The raw text goes to calculateBmi with no parsing or checking in this class.
        calculateCard.setOnClickListener((view1) -> presenter.calculateBmi(heightInput.getText().toString(), weightInput.getText().toString()));
        RecyclerView historyView = view.findViewById(R.id.rv_bmi_history);
        historyAdapter = new BmiHistoryAdapter();
        historyView.setAdapter(historyAdapter);
        // This is requested after setAdapter, so the adapter exists by the time onDbRecordsLoaded
        // hands it rows.
        presenter.loadBmiHistory();
    }

    @Override
    protected List createPresenters() {
        presenter = new BmiPresenter();
        return Collections.singletonList(presenter);
    }

    @Override
    public void onFloatStringValue(final float healthyBMIIndex, final String physicalDesc) {
        heightInput.setText("");
        weightInput.setText("");
        // Using GONE rather than INVISIBLE removes the tips text's space, so the result panel
        // replaces it in the layout.
        resultTipsText.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);

        // Only the latest index is kept, and each result overwrites the previous value under this
        // key.
        SpHelper.put(getContext(), "sp_healthy_last_bmi", healthyBMIIndex);

        // A float of 24.0 prints as BMI=24.0, since String.valueOf does no rounding or trimming.
        indexText.setText("BMI=" + String.valueOf(healthyBMIIndex));
        physicalText.setText(physicalDesc);
    }

    @Override
    public void onDbRecordsLoaded(List<HealthRecord.HealthRecordRow> rows) {
        historyAdapter.submitList(rows);
    }

    @Override
    public String getPath() {
        return "review_healthy4";
    }
}
