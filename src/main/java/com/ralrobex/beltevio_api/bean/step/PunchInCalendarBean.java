package com.ralrobex.beltevio_api.bean.step;

public class PunchInCalendarBean {

    /**
     * A yyyyMMdd string such as "20220204".
     */
    public String date;//日期 "20220204"
    public boolean isCurrentMonth;//是否是本月 true，false
    public int punchInCount;//签到天数 5
    public boolean isCurrentDay;//今日是否打卡 true，false
}
