package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

public class DataBean extends BaseBean {


    public String moneyUnit; //2:金币,1:元
    public String avatarPath;
    /**
     * count is its own field. Nothing here ties it to the list size.
     */
    public int count;
    public List<Bean> list;

    // Short field names match the keys of the server's JSON
    public static class Bean {

        public String a;
        public float m;
        public String n;
        public String p;
        public String r;
        public String t;
    }
}
