/*
 * Builds a new StepRecordTable2.RecordItem for a chart with a fixed maxValue of 112000. The title
 * is copied and each of the three progress values passes through StepUnitConverter.halve.
 */
package com.beltevio.module_step;

import com.beltevio.module_step.metrics.StepUnitConverter;
import com.beltevio.module_step.widget.StepRecordTable2;

import java.util.function.Function;

class StepRecordMapper112000 implements Function<StepRecordTable2.RecordItem, StepRecordTable2.RecordItem> {
    final ReviewStepsRecordFragment2 fragment;

    StepRecordMapper112000(ReviewStepsRecordFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public StepRecordTable2.RecordItem apply(StepRecordTable2.RecordItem totalStep) {
        // A fresh item is returned and the input is left untouched, so one source item can feed
        // several mappers.
        StepRecordTable2.RecordItem recordItem = new StepRecordTable2.RecordItem();
        recordItem.maxValue = 112000;
        recordItem.title = totalStep.title;
        recordItem.barProgress = StepUnitConverter.halve(totalStep.barProgress);
        recordItem.secondaryProgress = StepUnitConverter.halve(totalStep.secondaryProgress);
        recordItem.progressValue = StepUnitConverter.halve(totalStep.progressValue);
        return recordItem;
    }
}
