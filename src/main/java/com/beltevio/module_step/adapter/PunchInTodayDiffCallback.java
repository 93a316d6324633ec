/*
 * Matches today's punch-in entries by their step count and rebinds a matched pair when the
 * punch-in status differs. An entry whose steps change is seen as a different item, removed and
 * inserted.
 */
package com.beltevio.module_step.adapter;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

import com.ralrobex.beltevio_api.bean.step.PunchInTodayBean;

class PunchInTodayDiffCallback extends DiffUtil.ItemCallback<PunchInTodayBean> {

    @Override
    public boolean areItemsTheSame(@NonNull PunchInTodayBean oldBean, @NonNull PunchInTodayBean newBean) {
        return oldBean.steps == newBean.steps;
    }

    @Override
    public boolean areContentsTheSame(@NonNull PunchInTodayBean oldBean, @NonNull PunchInTodayBean newBean) {
        return oldBean.punchInStatus.equals(newBean.punchInStatus);
    }

}
