package com.beltevio.module_step.adapter;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.text.TextUtils;

import com.ralrobex.beltevio_api.bean.step.TipsBean;

class TipsDiffCallback extends DiffUtil.ItemCallback<TipsBean> {

    @Override
    public boolean areItemsTheSame(@NonNull TipsBean oldBean, @NonNull TipsBean newBean) {
        // url identifies a tip. TextUtils.equals treats two null urls as equal, so tips without a
        // url all count as the same item.
        return TextUtils.equals(oldBean.url, newBean.url);
    }

    @Override
    public boolean areContentsTheSame(@NonNull TipsBean oldBean, @NonNull TipsBean newBean) {
        // Only title and img are compared, because those are the only fields this adapter draws.
        return TextUtils.equals(oldBean.title, newBean.title) && TextUtils.equals(oldBean.img, newBean.img);
    }

}
