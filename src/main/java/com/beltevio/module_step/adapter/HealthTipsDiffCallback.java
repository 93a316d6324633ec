/*
 * Matches health tips by their type value and rebinds a matched pair when the title or the image
 * resource id changes; two tips sharing a type count as one item to the diff.
 */
package com.beltevio.module_step.adapter;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

import com.ralrobex.beltevio_api.bean.step.HealthTipsBean;

class HealthTipsDiffCallback extends DiffUtil.ItemCallback<HealthTipsBean> {

    @Override
    public boolean areItemsTheSame(@NonNull HealthTipsBean oldBean, @NonNull HealthTipsBean newBean) {
        return oldBean.type == newBean.type;
    }

    @Override
    public boolean areContentsTheSame(@NonNull HealthTipsBean oldBean, @NonNull HealthTipsBean newBean) {
        return oldBean.title.equals(newBean.title) && oldBean.imageResId == newBean.imageResId;
    }

}
