package com.ralrobex.beltevio_api.bean.round;

public class RoundInfoIndex {

    public int coin;//可获取金币数
    public int surplus;//剩余圈数
    /**
     * type is 0 to hide, 1 to show used up and 2 to show not started.
     */
    public int type;//0 不展示 1展示已用完 2展示未开始
    /**
     * Holds a JSON object as plain text and may be an empty string.
     */
    public String adSence;//{"2": "999","3": "999"}
}

//{"coin":10000,"surplus":12,"type":"0","adSence":""}
