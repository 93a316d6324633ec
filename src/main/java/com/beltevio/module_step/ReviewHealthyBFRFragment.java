/*
 * Body-fat-rate calculator screen. Tapping the calculate card sends the form's gender, height,
 * weight and age to a BmiPresenter; the answer comes back through onFloatStringChanged, which
 * clears the form and swaps it for the result panel, and the reset card swaps the panels back. Of
 * the WalkDataContract.View2 callbacks, only onFloatStringChanged does anything here.
 */
package com.beltevio.module_step;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.db.DBHelper.HealthRecord;
import com.beltevio.module_step.mvp.contract.WalkDataContract;
import com.beltevio.module_step.presenter.BmiPresenter;

import java.util.Collections;
import java.util.List;

@Route(path = "/step/fragment_review_healthy_bfr")
public class ReviewHealthyBFRFragment extends BaseFragment implements WalkDataContract.View2 {
    private LinearLayout calculationLayout;
    private RadioGroup genderGroup;
    private EditText heightInput;
    private EditText weightInput;
    private EditText ageInput;
    private CardView calculateCard;
    private NestedScrollView resultScroll;
    private TextView indexText;
    private TextView physicalText;
    /**
     * Set in createPresenters and read when the calculate card is tapped, so it must exist before
     * the first tap.
     */
    private WalkDataContract.Presenter presenter;

    @Override
    protected void initView(View view) {
        calculationLayout = view.findViewById(R.id.ll_calculation);
        genderGroup = view.findViewById(R.id.rg_gender);
        heightInput = view.findViewById(R.id.et_height);
        weightInput = view.findViewById(R.id.et_weight);
        ageInput = view.findViewById(R.id.et_age);
        calculateCard = view.findViewById(R.id.cv_calculation);
        calculateCard.setOnClickListener(v -> {
            // -1: no gender chosen, 1: man, 2: woman
            int gender = -1;
            // RadioGroup returns -1 when nothing is checked; any checked button other than rb_man
            // counts as 2.
            if (genderGroup.getCheckedRadioButtonId() != -1) {
                gender = genderGroup.getCheckedRadioButtonId() == R.id.rb_man ? 1 : 2;
            }
            // Fields go as raw text, empty strings included; parsing and checking are left to the
            // presenter.
            presenter.calculateBfr(gender, heightInput.getText().toString(), weightInput.getText().toString(), ageInput.getText().toString());
        });
        resultScroll = view.findViewById(R.id.sv_result);
        indexText = view.findViewById(R.id.tv_index);
        physicalText = view.findViewById(R.id.tv_physical);
        View reset = view.findViewById(R.id.cv_reset);
        reset.setOnClickListener(v -> {
            // Brings the form back without clearing the result text, which the next result
            // overwrites.
            calculationLayout.setVisibility(View.VISIBLE);
            resultScroll.setVisibility(View.GONE);
        });
    }

    @Override
    public void onFloatStringChanged(float value, String string) {
        // Inputs are cleared first, so the form is blank when reset shows it again.
        genderGroup.clearCheck();
        heightInput.setText("");
        weightInput.setText("");
        ageInput.setText("");
        calculationLayout.setVisibility(View.GONE);
        resultScroll.setVisibility(View.VISIBLE);
        // The float is appended in Java's default format, e.g. 22.5f shows as "BFR=22.5".
        indexText.setText("BFR=" + value);
        physicalText.setText(string);
    }

    @Override
    public void onDbRecordsLoaded(List<HealthRecord.HealthRecordRow> data) {

    }

    @Override
    public void onFloatValue(float value) {

    }

    @Override
    public void onFloatStringValue(float value, String string) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_fragment_review_healthy_bfr;
    }

    @Override
    protected List createPresenters() {
        // The same instance is kept for the click handler and returned as this fragment's only
        // presenter.
        presenter = new BmiPresenter();
        return Collections.singletonList(presenter);
    }

    @Override
    public String getPath() {
        return "review_healthy_bfr";
    }
}
