/*
 * Turns typed height, weight and age strings into body metrics for the view: BMI with a category
 * label, BMR, and body fat rate with a label. Each calculation parses its inputs, shows a toast
 * and stops if any parsed value is zero, then rounds its result to one decimal with HALF_UP. BMI
 * and body fat results and their inputs are written to preferences through SpHelper under fixed
 * keys. Each BMI result is also inserted as a health record, after which the latest records are
 * reloaded and pushed to the view. The BMI math sits in computeBmi, which the body fat calculation
 * reuses.
 */
package com.beltevio.module_step.presenter;

import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_common.db.DBHelper.HealthRecord;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.DateUtil;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.lib_common.data.AppSourceTracker;
import com.beltevio.module_step.R;
import com.beltevio.module_step.mvp.contract.WalkDataContract;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class BmiPresenter extends BasePresenter<WalkDataContract.View2> implements WalkDataContract.Presenter {

    // ===== Private helpers =====
    private float computeBmi(int heightCm, int weightKg) {
        // Divides weight in kilograms by height in metres squared; the expression evaluates left
        // to right, which comes to heightCm² / 10000. For 170 cm and 65 kg this is 65 / 2.89 =
        // 22.49..., and the BigDecimal step rounds it HALF_UP to 22.5 before narrowing to float.
        double height = heightCm;
        return new BigDecimal(weightKg * 1.0 / (height / 100.0 * height / 100.0)).setScale(1, RoundingMode.HALF_UP).floatValue();
    }

    @Override
    public void calculateBmi(String heightStr, String weightStr) {
        // Both values start at zero so a failed parse of either string leaves a zero, which the
        // check below turns into a toast. If height parses and weight does not, height keeps its
        // value but weight stays zero and the check still rejects the input.
        int heightCm = 0;
        int weightKg = 0;
        try {
            heightCm = Integer.parseInt(heightStr);
            weightKg = Integer.parseInt(weightStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A zero height would divide by zero in computeBmi, so this check must stay ahead of that
        // call.
        if (heightCm == 0 || weightKg == 0) {
            ToastUtils.showToast(BaseApplication.getInstance().getString(R.string.module_step_enter_correct_height_weight));
            return;
        }

        float bmi = computeBmi(heightCm, weightKg);
        int levelResId;
        // The bmi compared here is already rounded to one decimal, so a value such as 22.5 falls
        // in exactly one band: 18.4 or below is thin, 18.5 to 23.9 normal, 24.0 to 27.9
        // overweight, and anything higher obesity. The 22.5 from the example lands in normal.
        if (bmi <= 18.4) {
            levelResId = R.string.module_step_thin;
        } else if (bmi >= 18.5 && bmi <= 23.9) {
            levelResId = R.string.module_step_normal;
        } else if (bmi >= 24.0 && bmi <= 27.9) {
            levelResId = R.string.module_step_overweight;
        } else {
            levelResId = R.string.module_step_obesity;
        }

        // Stores the rounded bmi and the two inputs before the view is updated, so the last
        // calculation can be read back from these keys.
        SpHelper.put(AppHolder.getApplication(), "sp_healthy_last_bmi", bmi);
        SpHelper.put(AppHolder.getApplication(), "sp_healthy_last_bmi_weight", weightKg);
        SpHelper.put(AppHolder.getApplication(), "sp_healthy_last_bmi_height", heightCm);

        // The view receives the number and its localized category label together in one call.
        view.onFloatStringValue(bmi, BaseApplication.getInstance().getString(levelResId));

        // 保存到 DB 并刷新历史
        AppSourceTracker.healthRecords().insert(new HealthRecord.HealthRecordRow(
                -1,
                DateUtil.formatNow("yyyy-MM-dd"),
                heightCm,
                weightKg,
                String.valueOf(bmi)
        ));
        // Reloading after the insert lets the history list include the row just added. The row
        // passes -1 as its first field and stores bmi as a string.
        loadBmiHistory();
    }

    @Override
    public String getBmiTips(float bmi) {
        // Uses the same bands as calculateBmi, applied to whatever float the caller passes in.
        if (bmi <= 18.4) {
            return BaseApplication.getInstance().getString(R.string.module_step_thin);
        } else if (bmi >= 18.5 && bmi <= 23.9) {
            return BaseApplication.getInstance().getString(R.string.module_step_normal);
        } else if (bmi >= 24.0 && bmi <= 27.9) {
            return BaseApplication.getInstance().getString(R.string.module_step_overweight);
        } else {
            return BaseApplication.getInstance().getString(R.string.module_step_obesity);
        }
    }

    @Override
    public void loadBmiHistory() {
        // Asks the health record table for its latest 20 rows and hands the list straight to the
        // view, with no filtering here.
        List<HealthRecord.HealthRecordRow> all = AppSourceTracker.healthRecords().queryLatest(20);
        view.onDbRecordsLoaded(all);
    }

    @Override
    public void calculateBmr(int gender, String heightStr, String weightStr, String ageStr) {
        // Follows the same parse-then-check pattern as calculateBmi. A gender below 1 is also
        // rejected.
        int heightCm = 0;
        int weightKg = 0;
        int age = 0;
        try {
            heightCm = Integer.parseInt(heightStr);
            weightKg = Integer.parseInt(weightStr);
            age = Integer.parseInt(ageStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (heightCm == 0 || weightKg == 0 || age == 0 || gender < 1) {
            ToastUtils.showToast("请输入正确的年龄、体重、身高和年龄，才能计算BMR");
            return;
        }

        float bmr;
        // Gender 1 adds 5, and every other gender of 1 or above subtracts 161. For gender 1 with
        // 70 kg, 175 cm and age 30: 700 + 1093.75 − 150 + 5 = 1648.75, which rounds HALF_UP to
        // 1648.8.
        if (gender == 1) {
            bmr = 10 * weightKg + 6.25f * heightCm - 5 * age + 5;
        } else {
            bmr = 10 * weightKg + 6.25f * heightCm - 5 * age - 161;
        }

        // Unlike BMI and body fat, the BMR result is neither stored nor given a label.
        float result = new BigDecimal(bmr).setScale(1, RoundingMode.HALF_UP).floatValue();
        view.onFloatValue(result);
    }

    @Override
    public void calculateBfr(int gender, String heightStr, String weightStr, String ageStr) {
        int heightCm = 0;
        int weightKg = 0;
        int age = 0;
        try {
            heightCm = Integer.parseInt(heightStr);
            weightKg = Integer.parseInt(weightStr);
            age = Integer.parseInt(ageStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (heightCm == 0 || weightKg == 0 || age == 0 || gender < 1) {
            ToastUtils.showToast("请输入正确的年龄、体重、身高和年龄，才能计算BFR");
            return;
        }

        // Body fat builds on the same rounded BMI, and gender 1 subtracts a further 10.8. For
        // gender 1 with 170 cm, 65 kg and age 30: 1.2 × 22.5 + 0.23 × 30 − 5.4 − 10.8 = 17.7.
        float bmi = computeBmi(heightCm, weightKg);
        float bfr;
        if (gender == 1) {
            bfr = (1.20f * bmi + 0.23f * age - 5.4f - 10.8f);
        } else {
            bfr = (1.20f * bmi + 0.23f * age - 5.4f);
        }
        float result = new BigDecimal(bfr).setScale(1, RoundingMode.HALF_UP).floatValue();

        // The result and all four inputs are saved, so the whole last calculation can be restored
        // from these keys.
        SpHelper.put(AppHolder.getApplication(), "sp_healthy_last_bfr", result);
        SpHelper.put(AppHolder.getApplication(), "sp_healthy_last_bfr_gander", gender);
        SpHelper.put(AppHolder.getApplication(), "sp_healthy_last_bfr_weight", weightKg);
        SpHelper.put(AppHolder.getApplication(), "sp_healthy_last_bfr_height", heightCm);
        SpHelper.put(AppHolder.getApplication(), "sp_healthy_last_bfr_age", age);

        // The label is looked up from the rounded result, which is the percentage form getBfrTips
        // expects.
        view.onFloatStringChanged(result, getBfrTips(gender, age, result));
    }

    @Override
    public String getBfrTips(int gender, int age, float value) {
        // 体脂率以百分数传入，阈值按比例比较
        float ratio = value / 100f;
        // Chooses a table by gender (1 versus any other value), then by age band: under 40, 40 to
        // 59, and 60 and over. Within a table each upper bound is exclusive. The 17.7 from the
        // example becomes 0.177, which for gender 1 under 40 is below 0.22 and so normal.
        int levelResId;
        if (gender == 1) {
            if (age < 40) {
                if (ratio < 0.11f) levelResId = R.string.module_step_thin;
                else if (ratio < 0.22f) levelResId = R.string.module_step_normal;
                else if (ratio < 0.27f) levelResId = R.string.module_step_overweight;
                else levelResId = R.string.module_step_obesity;
            } else if (age < 60) {
                if (ratio < 0.12f) levelResId = R.string.module_step_thin;
                else if (ratio < 0.23f) levelResId = R.string.module_step_normal;
                else if (ratio < 0.28f) levelResId = R.string.module_step_overweight;
                else levelResId = R.string.module_step_obesity;
            } else {
                if (ratio < 0.14f) levelResId = R.string.module_step_thin;
                else if (ratio < 0.25f) levelResId = R.string.module_step_normal;
                else if (ratio < 0.3f) levelResId = R.string.module_step_overweight;
                else levelResId = R.string.module_step_obesity;
            }
        } else {
            if (age < 40) {
                if (ratio < 0.21f) levelResId = R.string.module_step_thin;
                else if (ratio < 0.35f) levelResId = R.string.module_step_normal;
                else if (ratio < 0.4f) levelResId = R.string.module_step_overweight;
                else levelResId = R.string.module_step_obesity;
            } else if (age < 60) {
                if (ratio < 0.22f) levelResId = R.string.module_step_thin;
                else if (ratio < 0.36f) levelResId = R.string.module_step_normal;
                else if (ratio < 0.41f) levelResId = R.string.module_step_overweight;
                else levelResId = R.string.module_step_obesity;
            } else {
                if (ratio < 0.23f) levelResId = R.string.module_step_thin;
                else if (ratio < 0.37f) levelResId = R.string.module_step_normal;
                else if (ratio < 0.42f) levelResId = R.string.module_step_overweight;
                else levelResId = R.string.module_step_obesity;
            }
        }
        return BaseApplication.getInstance().getString(levelResId);
    }
}
