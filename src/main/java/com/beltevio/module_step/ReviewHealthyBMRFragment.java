/*
 * A basal-metabolic-rate form. The calculate card reads gender, height, weight and age from the
 * inputs and hands them, still as raw text, to a BmiPresenter through calculateBmr. Results come
 * back through the WalkDataContract.View2 callbacks, and only onFloatValue does anything here: it
 * resets the form, swaps the tips text for the result panel, stores the value in shared
 * preferences and shows it. createPresenters has to run before the click handler fires, because
 * the handler calls through the presenter field that it assigns.
 */
package com.beltevio.module_step;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.db.DBHelper.HealthRecord;
import com.ralrobex.lib_common.util.SpHelper;
import com.beltevio.module_step.mvp.contract.WalkDataContract;
import com.beltevio.module_step.presenter.BmiPresenter;

import java.util.Collections;
import java.util.List;

@Route(path = "/step/fragment_review_healthy_bmr")
public class ReviewHealthyBMRFragment extends BaseFragment implements WalkDataContract.View2 {

    private RadioGroup genderGroup;
    private EditText heightInput;
    private EditText weightInput;
    private EditText ageInput;
    private CardView calculateCard;
    private WalkDataContract.Presenter presenter;
    private TextView bmrText;
    private LinearLayout resultLayout;
    private TextView resultTipsText;

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_fragment_review_healthy_bmr;
    }

    @Override
    protected List createPresenters() {
        // The same instance is kept in the field and returned in the list, so the click handler
        // talks to the presenter the base class is given.
        presenter = new BmiPresenter();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView(View view) {
        genderGroup = view.findViewById(R.id.rg_gender);
        heightInput = view.findViewById(R.id.et_height);
        weightInput = view.findViewById(R.id.et_weight);
        ageInput = view.findViewById(R.id.et_age);
        calculateCard = view.findViewById(R.id.cv_calculation);
        calculateCard.setOnClickListener(v -> {
            // -1: nothing checked, 1: male, 2: female
            int gender = -1;
            if (genderGroup.getCheckedRadioButtonId() != -1) {
                // Any checked button other than rb_man counts as 2, so a third button in the group
                // would also be sent as 2.
                gender = genderGroup.getCheckedRadioButtonId() == R.id.rb_man ? 1 : 2;
            }
            // The text goes over unparsed, so empty fields arrive as empty strings.
            presenter.calculateBmr(gender,
                    heightInput.getText().toString(),
                    weightInput.getText().toString(),
                    ageInput.getText().toString());

        });

        bmrText = view.findViewById(R.id.tv_bmr);
        resultLayout = view.findViewById(R.id.ll_result);
        resultTipsText = view.findViewById(R.id.tv_result_tips);

    }

    @Override
    public String getPath() {
        return "review_healthy_bmr";
    }


    @Override
    public void onFloatValue(final float bmr) {
        // Every input is cleared on each result, so a second calculation needs all four values
        // entered again.
        genderGroup.clearCheck();
        heightInput.setText("");
        weightInput.setText("");
        ageInput.setText("");
        resultTipsText.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        // The value is saved under sp_healthy_last_bmr and overwrites any earlier one.
        SpHelper.put(getContext(), "sp_healthy_last_bmr", bmr);
        bmrText.setText(String.valueOf(bmr));
    }


    // BMI results and history are not shown on this screen
    @Override
    public void onFloatStringValue(float healthyBMIIndex, String physicalDesc) {

    }

    @Override
    public void onDbRecordsLoaded(List<HealthRecord.HealthRecordRow> rows) {

    }
}
