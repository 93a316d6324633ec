/*
 * Weekly chart view that inflates a fixed layout of five row labels, seven column labels, seven
 * value bars and seven average bars. setRows stores the threshold scale and labels the rows, and
 * setCols labels the columns. The setProgress overloads set each value bar's constraint percent
 * height from that scale, and setAvgProgress gives every average bar one shared height. setRows
 * must run before any progress setter, because valueToPercent reads the stored thresholds and
 * would throw on null. Thresholds are expected in ascending order.
 */
package com.beltevio.module_step.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.beltevio.module_step.R;

public class StepRecordTable extends ConstraintLayout {
    private TextView[] rowTexts;
    private TextView[] colTexts;
    private View[] progressViews;
    private View[] avgProgressViews;
    private int[] thresholds;

    public StepRecordTable(Context context) {
        super(context);
        initViews(context);
    }

    public StepRecordTable(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public StepRecordTable(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Every constructor ends here, so the layout is inflated and all four arrays are filled before
     * any setter can run.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.module_step_step_record_table, this);
        rowTexts = new TextView[5];
        rowTexts[0] = findViewById(R.id.tv_row1);
        rowTexts[1] = findViewById(R.id.tv_row2);
        rowTexts[2] = findViewById(R.id.tv_row3);
        rowTexts[3] = findViewById(R.id.tv_row4);
        rowTexts[4] = findViewById(R.id.tv_row5);

        colTexts = new TextView[7];
        colTexts[0] = findViewById(R.id.tv_col1);
        colTexts[1] = findViewById(R.id.tv_col2);
        colTexts[2] = findViewById(R.id.tv_col3);
        colTexts[3] = findViewById(R.id.tv_col4);
        colTexts[4] = findViewById(R.id.tv_col5);
        colTexts[5] = findViewById(R.id.tv_col6);
        colTexts[6] = findViewById(R.id.tv_col7);

        progressViews = new View[7];
        progressViews[0] = findViewById(R.id.v_progress1);
        progressViews[1] = findViewById(R.id.v_progress2);
        progressViews[2] = findViewById(R.id.v_progress3);
        progressViews[3] = findViewById(R.id.v_progress4);
        progressViews[4] = findViewById(R.id.v_progress5);
        progressViews[5] = findViewById(R.id.v_progress6);
        progressViews[6] = findViewById(R.id.v_progress7);

        avgProgressViews = new View[7];
        avgProgressViews[0] = findViewById(R.id.v_avg_progress1);
        avgProgressViews[1] = findViewById(R.id.v_avg_progress2);
        avgProgressViews[2] = findViewById(R.id.v_avg_progress3);
        avgProgressViews[3] = findViewById(R.id.v_avg_progress4);
        avgProgressViews[4] = findViewById(R.id.v_avg_progress5);
        avgProgressViews[5] = findViewById(R.id.v_avg_progress6);
        avgProgressViews[6] = findViewById(R.id.v_avg_progress7);
    }

    /**
     * At most seven labels fit; a longer array overflows colTexts, and a shorter one leaves the
     * remaining columns unchanged.
     */
    public void setCols(String[] dates) {
        for (int i = 0; i < dates.length; i++) {
            colTexts[i].setText(dates[i]);
        }
    }


    /**
     * Keeps the array itself as the scale used by every progress setter; at most five values fit,
     * and the row count also sets how many intervals the bar height is split into.
     */
    public void setRows(int[] values) {
        thresholds = values;
        for (int i = 0; i < values.length; i++) {
            rowTexts[i].setText(formatCount(values[i]));
        }

    }

    /**
     * Values below 10000 are shown as they are; larger ones are truncated to thousands, so 15999
     * becomes "15k".
     */
    private String formatCount(int v) {
        if (v < 10000) {
            return String.valueOf(v);
        } else {
            return String.format("%dk", v / 1000);
        }
    }


    /**
     * Bar i gets the scaled height of values[i]; at most seven values fit, and the layout params
     * are set again so the new percent height is applied.
     */
    public void setProgress(int[] values) {
        for (int i = 0; i < values.length; i++) {
            View progressView = progressViews[i];
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) progressView.getLayoutParams();
            params.matchConstraintPercentHeight = valueToPercent(values[i]);
            progressView.setLayoutParams(params);
        }
    }


    /**
     * Same as the int overload, for fractional values.
     */
    public void setProgress(float[] values) {
        for (int i = 0; i < values.length; i++) {
            View progressView = progressViews[i];
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) progressView.getLayoutParams();
            params.matchConstraintPercentHeight = valueToPercent(values[i]);
            progressView.setLayoutParams(params);
        }
    }

    /**
     * Every one of the seven average bars gets the same height, which with the value bars forms a
     * level reference line across the week.
     */
    public void setAvgProgress(int value) {
        for (int i = 0; i < avgProgressViews.length; i++) {
            View progressView = avgProgressViews[i];
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) progressView.getLayoutParams();
            params.matchConstraintPercentHeight = valueToPercent(value);
            progressView.setLayoutParams(params);
        }
    }

    // Maps a value onto the row scale (0..1), interpolating linearly between neighbouring thresholds.
    private float valueToPercent(float value) {
        int count = thresholds.length;
        // Anything at or above the top threshold fills the bar fully; with a single threshold this
        // check and the next one decide every value.
        if (value >= thresholds[count - 1]) {
            return 1;
        }
        float s = 0, rate = 0;
        if (value <= thresholds[0]) {
            return s;
        }
        // Finds the first threshold above the value and keeps the fraction of the way it lies
        // through the interval below that threshold.
        for (int i = 1; i < count; i++) {
            if (value < thresholds[i]) {
                float interval = thresholds[i] - thresholds[i - 1];
                rate = (value - thresholds[i - 1]) / interval;
                s = i - 1;
                break;
            }
        }
        // With thresholds 0, 5000, 10000, 15000, 20000 and value 12500, the loop stops at i=3 with
        // s=2 and rate 0.5, and each interval is 25 percent, so the result is (50 + 12.5) / 100 =
        // 0.625.
        float intrvalPercent = 100f / (count - 1);
        return (s * intrvalPercent + rate * intrvalPercent) / 100;
    }


}
