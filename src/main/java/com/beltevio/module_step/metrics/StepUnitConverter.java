package com.beltevio.module_step.metrics;

import com.ralrobex.lib_common.util.FormatUtils;

/**
 * 将步数数据转换为：
 * <p>
 * 卡路里
 * 千米
 * <p>
 * 按照 2000 步对应 250 卡路里计算
 * 按照 2000 步对应 1km 距离计算
 */
public class StepUnitConverter {

    /**
     * 将步数转换为对应的卡路里
     *
     * @param steps 步数
     * @return 卡路里
     */
    public static float toCalories(int steps) {
        // Zero returns early, which gives the same 0 the formula would.
        if (steps == 0) {
            return 0;
        }

        // 250 calories per 2000 steps. For example, 1000 steps gives 125.0 and 3000 gives 375.0.
        // Negative steps are not guarded and give negative calories.
        return steps / 2000f * 250;
    }

    /**
     * 将步数转换为对应的距离
     *
     * @param steps 步数
     * @return 距离
     */
    public static float toDistance(int steps) {
        if (steps == 0) {
            return 0;
        }

        // 2000 steps per kilometre, so 3000 steps gives 1.5.
        return steps / 2000f;
    }

    public static String formatCalories(int steps) {
        // Zero gives a plain "0" instead of the one-decimal format.
        if (steps == 0) {
            return "0";
        }
        float calories = (steps / 2000f) * 250;
        return FormatUtils.formatWithOneDecimal(calories);
    }

    public static String formatDistance(int steps) {
        if (steps == 0) {
            return "0";
        }
        float distance = steps / 2000f;
        return FormatUtils.formatWithOneDecimal(distance);
    }

    public static int halve(int originSteps) {
        if (originSteps == 0) {
            return 0;
        }
        // Integer division truncates, so 7 gives 3.
        return originSteps / 2;
    }

}
