/*
 * Holds one exercise session as four strings, none of them parsed here.
 */
package com.ralrobex.beltevio_api.bean.step;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * "date":"20220204",
 * "startTime":"17:59",
 * "stopTime":"18:15",
 * "duration":"0h16min"
 */
public class ExerciseRecordBean extends BaseBean {

    public String date;
    public String startTime;
    public String stopTime;
    public String duration;
}
