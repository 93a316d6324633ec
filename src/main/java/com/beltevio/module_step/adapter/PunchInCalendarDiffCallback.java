/*
 * Matches calendar cells by their date string and rebinds a matched pair when its in-month flag,
 * today flag or punch-in count changes, so moving the current day or adding a punch-in redraws
 * only the cells affected.
 */
package com.beltevio.module_step.adapter;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

import com.ralrobex.beltevio_api.bean.step.PunchInCalendarBean;

class PunchInCalendarDiffCallback extends DiffUtil.ItemCallback<PunchInCalendarBean> {

    @Override
    public boolean areItemsTheSame(@NonNull PunchInCalendarBean oldBean, @NonNull PunchInCalendarBean newBean) {
        return oldBean.date.equals(newBean.date);
    }

    @Override
    public boolean areContentsTheSame(@NonNull PunchInCalendarBean oldBean, @NonNull PunchInCalendarBean newBean) {
        return oldBean.isCurrentMonth == newBean.isCurrentMonth
                && oldBean.isCurrentDay == newBean.isCurrentDay
                && oldBean.punchInCount == newBean.punchInCount;
    }

}
