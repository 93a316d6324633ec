/*
 * Holds a task id and three text fields, all set once through the single constructor; the fields
 * stay public and can be changed afterward.
 */
package com.ralrobex.beltevio_api.bean;

public class InteractiveAdCritBean {
    public String taskId;
    public String multiTitle;
    public String multiInfo;
    public String multiTips;

    public InteractiveAdCritBean(String taskId, String multiTitle, String multiInfo, String multiTips) {
        this.taskId = taskId;
        this.multiTitle = multiTitle;
        this.multiInfo = multiInfo;
        this.multiTips = multiTips;
    }
}
