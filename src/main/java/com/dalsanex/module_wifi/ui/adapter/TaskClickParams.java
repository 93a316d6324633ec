/*
 * Report map for a welfare task click. Path and type come from the adapter through holder.outer,
 * slot_id is fixed to "operations", the position is stored as a decimal string, and the task's
 * title, info, adId and url fill the remaining keys.
 */
package com.dalsanex.module_wifi.ui.adapter;

import com.ralrobex.beltevio_api.bean.task.WelfareBean;

import java.util.HashMap;

class TaskClickParams  extends HashMap<String, String> {
    final WelfareTaskAdapter.WelfareTaskViewHolder holder;
    final int position;
    final WelfareBean.Task task;

    TaskClickParams(WelfareTaskAdapter.WelfareTaskViewHolder holder, int position, WelfareBean.Task task) {
        this.holder = holder;
        this.position = position;
        this.task = task;


        put("path", holder.outer.path);
        put("slot_id", "operations");
        put("type", holder.outer.type);
        put("position", String.valueOf(position));
        put("title_value", task.title);
        put("info_value", task.info);
        put("Operationsid", task.adId);
        put("link", task.url);

    }
}
