/*
 * Builds a new StepRecordTable2.RecordItem for a chart with a fixed maxValue of 3200. The title is
 * copied and each progress value is converted with StepUnitConverter.toCalories.
 */
package com.beltevio.module_step;

import com.beltevio.module_step.metrics.StepUnitConverter;
import com.beltevio.module_step.widget.StepRecordTable2;

import java.util.function.Function;

class StepRecordMapper3200 implements Function<StepRecordTable2.RecordItem, StepRecordTable2.RecordItem> {
    final ReviewStepsRecordFragment2 fragment;

    StepRecordMapper3200(ReviewStepsRecordFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public StepRecordTable2.RecordItem apply(StepRecordTable2.RecordItem totalStep) {
        StepRecordTable2.RecordItem recordItem = new StepRecordTable2.RecordItem();
        recordItem.title = totalStep.title;
        recordItem.maxValue = 3200;
        // Each converted value is narrowed to int by the cast before it is stored; the input item
        // is left untouched.
        recordItem.barProgress = (int) StepUnitConverter.toCalories(totalStep.barProgress);
        recordItem.secondaryProgress = (int) StepUnitConverter.toCalories(totalStep.secondaryProgress);
        recordItem.progressValue = (int) StepUnitConverter.toCalories(totalStep.progressValue);
        return recordItem;
    }
}
