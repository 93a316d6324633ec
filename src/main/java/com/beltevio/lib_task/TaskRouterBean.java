package com.beltevio.lib_task;

import com.ralrobex.beltevio_api.bean.AppTaskBean;

public class TaskRouterBean {
    private String type;
    private String router;
    private AppTaskBean.TaskData.Task task;

    public TaskRouterBean(String type, String router, AppTaskBean.TaskData.Task task) {
        this.type = type;
        this.router = router;
        this.task = task;
    }

    public String getRouter() {
        return router;
    }

    public AppTaskBean.TaskData.Task getTask() {
        return task;
    }

    public String getType() {
        return type;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public void setTask(AppTaskBean.TaskData.Task task) {
        this.task = task;
    }

    public void setType(String type) {
        this.type = type;
    }
}
