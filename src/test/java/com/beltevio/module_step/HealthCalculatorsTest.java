package com.beltevio.module_step;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.beltevio.module_step.presenter.BmiPresenter;
import com.ralrobex.start.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The health tabs: BMI, BMR and body fat from what the user enters, and the categories they fall in. */
@RunWith(RobolectricTestRunner.class)
public class HealthCalculatorsTest {

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static void enter(Fragment f, int id, String value) {
        ((EditText) f.getView().findViewById(id)).setText(value);
    }

    private static String category(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    @Test
    public void bmiTabComputesTheIndexAndKeepsItInTheHistory() throws Exception {
        Fragment bmi = AppStart.showFragment("/step/fragment_review_healthy");
        RecyclerView history = bmi.getView().findViewById(R.id.rv_bmi_history);

        bmi.getView().findViewById(R.id.cv_calculation).performClick(); // nothing entered: refused
        AppStart.settle();
        // A refused calculation shows no index and adds no history entry.
        assertEquals("", text(bmi, R.id.tv_index));
        assertEquals(0, history.getAdapter().getItemCount());

        enter(bmi, R.id.et_height, "175");
        enter(bmi, R.id.et_weight, "70");
        bmi.getView().findViewById(R.id.cv_calculation).performClick();
        AppStart.settle();
        // 70 / 3.0625 = 22.857, shown to one decimal.
        assertEquals("22.9", text(bmi, R.id.tv_index)); // 70 / 1.75²
        assertEquals(category(R.string.module_step_normal), text(bmi, R.id.tv_physical));
        // Each successful calculation adds one history entry.
        assertEquals(1, history.getAdapter().getItemCount());
    }

    @Test
    public void bmiCategoriesChangeAtTheirBoundaries() {
        BmiPresenter presenter = new BmiPresenter();
        assertEquals(category(R.string.module_step_thin), presenter.getBmiTips(18.4f));
        assertEquals(category(R.string.module_step_normal), presenter.getBmiTips(18.5f));
        assertEquals(category(R.string.module_step_normal), presenter.getBmiTips(23.9f));
        assertEquals(category(R.string.module_step_overweight), presenter.getBmiTips(24.0f));
        assertEquals(category(R.string.module_step_overweight), presenter.getBmiTips(27.9f));
        assertEquals(category(R.string.module_step_obesity), presenter.getBmiTips(28.0f));
    }

    @Test
    public void bmrTabUsesTheGendersFormula() throws Exception {
        Fragment bmr = AppStart.showFragment("/step/fragment_review_healthy_bmr");
        RadioGroup gender = bmr.getView().findViewById(R.id.rg_gender);
        // 10 × 70 + 6.25 × 175 − 5 × 30 = 1643.75. A man adds 5 (1648.75), a woman subtracts 161
        // (1482.75), each rounded to one decimal.
        String[][] cases = {{"0", "1648.8"}, {"1", "1482.8"}}; // man, woman: 70 kg, 175 cm, 30 years
        for (String[] c : cases) {
            // Gender is chosen by child index, and all inputs are entered again in each round.
            gender.getChildAt(Integer.parseInt(c[0])).performClick();
            enter(bmr, R.id.et_height, "175");
            enter(bmr, R.id.et_weight, "70");
            enter(bmr, R.id.et_age, "30");
            bmr.getView().findViewById(R.id.cv_calculation).performClick();
            AppStart.settle();
            assertEquals(c[1], text(bmr, R.id.tv_bmr));
        }
    }

    @Test
    public void bodyFatTabComputesTheRateAndItsCategoryByGenderAndAge() throws Exception {
        Fragment bfr = AppStart.showFragment("/step/fragment_review_healthy_bfr");
        ((RadioGroup) bfr.getView().findViewById(R.id.rg_gender)).getChildAt(0).performClick();
        enter(bfr, R.id.et_height, "175");
        enter(bfr, R.id.et_weight, "70");
        enter(bfr, R.id.et_age, "30");
        bfr.getView().findViewById(R.id.cv_calculation).performClick();
        AppStart.settle();
        // 27.48 + 6.9 − 16.2 = 18.18, shown with the "BFR=" prefix.
        assertEquals("BFR=18.2", text(bfr, R.id.tv_index)); // 1.2 × 22.9 + 0.23 × 30 − 16.2
        assertEquals(category(R.string.module_step_normal), text(bfr, R.id.tv_physical));

        BmiPresenter presenter = new BmiPresenter();
        // With first argument 1, the same 22.5 moves from overweight at 39 to normal at 40, so the
        // age band changes at 40.
        assertEquals(category(R.string.module_step_overweight), presenter.getBfrTips(1, 39, 22.5f));
        assertEquals(category(R.string.module_step_normal), presenter.getBfrTips(1, 40, 22.5f));
        // With first argument 2: 20.5 at 30 is thin, and 42.5 at 65 is obesity.
        assertEquals(category(R.string.module_step_thin), presenter.getBfrTips(2, 30, 20.5f));
        assertEquals(category(R.string.module_step_obesity), presenter.getBfrTips(2, 65, 42.5f));
    }
}
