/*
 * Chart view that inflates a fixed layout with eight row-label TextViews and seven bar Views.
 * setRows stores the threshold scale and labels the rows, and setProgress then maps each value
 * onto that scale to set each bar's constraint percent height. setRows must run before either
 * setProgress overload, because valueToPercent reads the stored thresholds and would throw on
 * null. Thresholds are expected in ascending order, from the lowest row to the highest.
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

public class ItemRecordTableView extends ConstraintLayout {
    private TextView[] textRows;
    private View[] progressBars;
    private int[] thresholds;

    public ItemRecordTableView(Context context) {
        super(context);
        initViews(context);
    }

    public ItemRecordTableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ItemRecordTableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Every constructor ends here, so the layout is inflated into this view and the arrays are
     * filled before any setter can run.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.module_step_item_record_table, this);
        textRows = new TextView[8];
        textRows[0] = findViewById(R.id.tv_row1);
        textRows[1] = findViewById(R.id.tv_row2);
        textRows[2] = findViewById(R.id.tv_row3);
        textRows[3] = findViewById(R.id.tv_row4);
        textRows[4] = findViewById(R.id.tv_row5);
        textRows[5] = findViewById(R.id.tv_row6);
        textRows[6] = findViewById(R.id.tv_row7);
        textRows[7] = findViewById(R.id.tv_row8);

        progressBars = new View[7];
        progressBars[0] = findViewById(R.id.v_progress1);
        progressBars[1] = findViewById(R.id.v_progress2);
        progressBars[2] = findViewById(R.id.v_progress3);
        progressBars[3] = findViewById(R.id.v_progress4);
        progressBars[4] = findViewById(R.id.v_progress5);
        progressBars[5] = findViewById(R.id.v_progress6);
        progressBars[6] = findViewById(R.id.v_progress7);
    }


    /**
     * Keeps the array itself as the scale for later setProgress calls; at most eight values fit,
     * and more would overflow textRows.
     */
    public void setRows(int[] values) {
        thresholds = values;
        for (int i = 0; i < values.length; i++) {
            textRows[i].setText(formatCount(values[i]));
        }

    }

    /**
     * Values below 10000 are shown as they are; larger ones are truncated to thousands, so 12500
     * becomes "12k".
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
     * are set again so the new percent height takes effect.
     */
    public void setProgress(int[] values) {
        for (int i = 0; i < values.length; i++) {
            View progressView = progressBars[i];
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
            View progressView = progressBars[i];
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) progressView.getLayoutParams();
            params.matchConstraintPercentHeight = valueToPercent(values[i]);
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
        for (int i = 1; i < count; i++) {
            if (value < thresholds[i]) {
                float interval = thresholds[i] - thresholds[i - 1];
                rate = (value - thresholds[i - 1]) / interval;
                s = i - 1;
                break;
            }
        }
        // With thresholds 0, 2000, 4000, 6000, 8000 and value 3000, the loop stops at i=2 with s=1
        // and rate 0.5, and each step is 25 percent, so the result is (25 + 12.5) / 100 = 0.375.
        float intrvalPercent = 100f / (count - 1);
        return (s * intrvalPercent + rate * intrvalPercent) / 100;
    }


}
