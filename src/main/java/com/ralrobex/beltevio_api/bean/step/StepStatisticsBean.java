/*
 * Records a date string, a step count and a completion flag, with value equality over all three
 * fields.
 */
package com.ralrobex.beltevio_api.bean.step;

import java.util.Objects;

public class StepStatisticsBean {
    public String date;
    public int steps;
    public boolean complete;

    @Override
    public boolean equals(Object o) {
        // Compares the same three fields that hashCode hashes, so equal objects always hash alike.
        // A null date is handled by Objects.equals.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StepStatisticsBean that = (StepStatisticsBean) o;
        return steps == that.steps && complete == that.complete && Objects.equals(date, that.date);
    }

    @Override
    public int hashCode() {
        return Objects.hash(date, steps, complete);
    }
}
