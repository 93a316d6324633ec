/*
 * A BMI form that flips between two panels: the input layout and a scrollable result view, with
 * one hidden while the other shows. The calculate card sends the height and weight text to a
 * BmiPresenter. onFloatStringValue then empties the inputs, hides the input layout and shows the
 * index with a BMI= prefix along with its description. The reset card flips back without touching
 * the shown values. History rows from loadBmiHistory go to a BmiHistoryAdapter.
 */
package com.beltevio.module_step;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.db.DBHelper.HealthRecord;
import com.beltevio.module_step.mvp.contract.WalkDataContract;
import com.beltevio.module_step.adapter.BmiHistoryAdapter;
import com.beltevio.module_step.presenter.BmiPresenter;

import java.util.Collections;
import java.util.List;

@Route(path = "/step/fragment_review_healthy3")
public class ReviewHealthyFragment3 extends BaseFragment implements WalkDataContract.View2 {

    private TextView indexText;
    private TextView physicalText;
    private CardView calculateCard;
    private EditText heightInput;
    private EditText weightInput;
    private CardView resetCard;
    private NestedScrollView resultScroll;
    private LinearLayout calculationLayout;

    private WalkDataContract.Presenter presenter;

    private BmiHistoryAdapter historyAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.module_step_fragment_review_healthy3;
    }

    @Override
    protected List createPresenters() {

        // It has to be set before initView runs, since initView calls loadBmiHistory on it.
        presenter = new BmiPresenter();

        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView(View view) {
        calculationLayout = view.findViewById(R.id.ll_calculation);
        heightInput = view.findViewById(R.id.et_height);
        weightInput = view.findViewById(R.id.et_weight);
        calculateCard = view.findViewById(R.id.cv_calculation);
        resultScroll = view.findViewById(R.id.sv_result);
        indexText = view.findViewById(R.id.tv_index);
        physicalText = view.findViewById(R.id.tv_physical);

        resetCard = view.findViewById(R.id.cv_reset);
        // Back to the input form
        resetCard.setOnClickListener((view1 -> {
                    // INVISIBLE keeps the hidden result view's space in the layout, unlike GONE.
                    calculationLayout.setVisibility(View.VISIBLE);
                    resultScroll.setVisibility(View.INVISIBLE);
                }
        ));

        // The height and weight text is sent as typed, so empty fields reach calculateBmi as empty
        // strings.
        calculateCard.setOnClickListener((view1) -> presenter.calculateBmi(heightInput.getText().toString(), weightInput.getText().toString()));
        RecyclerView historyView = view.findViewById(R.id.rv_bmi_history);
        historyAdapter = new BmiHistoryAdapter();
        historyView.setAdapter(historyAdapter);
        // History is loaded once, after the adapter is attached, and later calculations do not
        // reload it from this class.
        presenter.loadBmiHistory();
    }


    @Override
    public String getPath() {
        return "review_healthy3";
    }

    @Override
    public void onFloatStringValue(float healthyBMIIndex, String physicalDesc) {
        // The inputs are cleared before the swap, so after a reset the form comes back empty.
        heightInput.setText("");
        weightInput.setText("");
        // The two panels are toggled in opposite directions here and in the reset handler, so
        // exactly one of them is visible after either call.
        resultScroll.setVisibility(View.VISIBLE);
        calculationLayout.setVisibility(View.INVISIBLE);
        // An index of 18.0 reads BMI=18.0, because String.valueOf keeps the trailing .0 of a whole
        // float.
        indexText.setText("BMI=" + String.valueOf(healthyBMIIndex));
        physicalText.setText(physicalDesc);
    }

    @Override
    public void onDbRecordsLoaded(List<HealthRecord.HealthRecordRow> rows) {
        historyAdapter.submitList(rows);
    }
}
