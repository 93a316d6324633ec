/*
 * Builds the string pairs for one welfare task row. It takes path and type from the
 * WelfareTaskAdapter, the row position as text, and the task's title, info, adId and url, plus
 * constant slot_id and action values. Everything is copied at construction, and any null task
 * field is stored as a null value.
 */
package com.dalsanex.module_wifi.ui.adapter;

import com.ralrobex.beltevio_api.bean.task.WelfareBean;

import java.util.HashMap;

class OperationsTaskParams extends HashMap<String, String> {

    final WelfareTaskAdapter host;
    final int position;
    final WelfareBean.Task task;

    OperationsTaskParams(WelfareTaskAdapter host, int position, WelfareBean.Task task) {
        super();
        this.host = host;
        this.position = position;
        this.task = task;

        put("path", host.path);
        put("slot_id", "operations");
        put("type", host.type);
        // Stored as text, so position 3 becomes "3".
        put("position", String.valueOf(position));
        put("title_value", task.title);
        put("info_value", task.info);
        put("Operationsid", task.adId);
        put("link", task.url);
        put("action", "100");
    }
}
