package com.ralrobex.beltevio_api.bean.step;

public class PunchInTodayBean {

    /**
     * "0" means not signed in and "1" means signed, kept as a string.
     */
    public String punchInStatus;//签到状态   state 签到状态 0为未签   1为已签
    public int steps;//当天走的步数  walk
}
