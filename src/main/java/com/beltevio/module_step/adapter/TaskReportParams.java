package com.beltevio.module_step.adapter;

import com.ralrobex.beltevio_api.bean.task.WelfareBean;

import java.util.HashMap;

// 福利任务曝光/点击上报参数
class TaskReportParams extends HashMap<String, String> {

    /**
     * slot_id is always "operations". position is the adapter position at the moment the report is
     * built.
     */
    TaskReportParams(TaskAdapter host, int position, WelfareBean.Task task) {
        put("path", host.path);
        put("slot_id", "operations");
        put("type", host.type);
        put("position", String.valueOf(position));
        put("title_value", task.title);
        put("info_value", task.info);
        put("Operationsid", task.adId);
        put("link", task.url);
    }
}
