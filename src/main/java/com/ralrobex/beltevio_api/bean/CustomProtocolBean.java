/*
 * Pairs an rurl with a task: the constructor turns a null rurl into an empty string, and task is
 * kept as given, even if null.
 */
package com.ralrobex.beltevio_api.bean;

/**
 * 自定义统一协议
 */

public class CustomProtocolBean {

    public String rurl;  //刮卡返回地址
    public AppTaskBean.TaskData.Task task;

    public CustomProtocolBean(String rurl, AppTaskBean.TaskData.Task task) {
        this.rurl = rurl == null ? "" : rurl;
        this.task = task;
    }
}
