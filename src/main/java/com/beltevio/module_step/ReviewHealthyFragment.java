/*
 * A BMI form with history. The calculate card passes the height and weight text to a BmiPresenter
 * through calculateBmi, and initView asks the same presenter to load past records at once.
 * onFloatStringValue puts the index and its description into two text views and empties the
 * inputs, while onDbRecordsLoaded hands rows to the BmiHistoryAdapter. Because initView calls
 * loadBmiHistory, the presenter must already be set by createPresenters.
 */
package com.beltevio.module_step;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.db.DBHelper.HealthRecord;
import com.beltevio.module_step.mvp.contract.WalkDataContract;
import com.beltevio.module_step.adapter.BmiHistoryAdapter;
import com.beltevio.module_step.presenter.BmiPresenter;

import java.util.Collections;
import java.util.List;

@Route(path = "/step/fragment_review_healthy")
public class ReviewHealthyFragment extends BaseFragment implements WalkDataContract.View2 {

    private TextView indexText;
    private TextView physicalText;
    private CardView calculateCard;
    private EditText heightInput;
    private EditText weightInput;

    private WalkDataContract.Presenter presenter;

    private BmiHistoryAdapter historyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_fragment_review_healthy;
    }

    @Override
    protected List createPresenters() {

        // It is assigned here so that initView and the click listener share the instance returned
        // to the base class.
        presenter = new BmiPresenter();

        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView(View view) {
        heightInput = view.findViewById(R.id.et_height);
        weightInput = view.findViewById(R.id.et_weight);
        calculateCard = view.findViewById(R.id.cv_calculation);
        indexText = view.findViewById(R.id.tv_index);
        physicalText = view.findViewById(R.id.tv_physical);
        calculateCard.setOnClickListener((view1) -> presenter.calculateBmi(heightInput.getText().toString(), weightInput.getText().toString()));
        RecyclerView historyView = view.findViewById(R.id.rv_bmi_history);
        historyAdapter = new BmiHistoryAdapter();
        historyView.setAdapter(historyAdapter);
        // History is requested after the adapter is attached, so rows delivered to
        // onDbRecordsLoaded have somewhere to go.
        presenter.loadBmiHistory();
    }


    @Override
    public String getPath() {
        return "review_healthy";
    }

    @Override
    public void onFloatStringValue(float healthyBMIIndex, String physicalDesc) {
        // Nothing is saved to preferences here, so the result lives only in the two text views.
        heightInput.setText("");
        weightInput.setText("");
        indexText.setText(String.valueOf(healthyBMIIndex));
        physicalText.setText(physicalDesc);
    }

    @Override
    public void onDbRecordsLoaded(List<HealthRecord.HealthRecordRow> rows) {
        // Rows are passed straight through, with no filtering or sorting in this class.
        historyAdapter.submitList(rows);
    }
}
