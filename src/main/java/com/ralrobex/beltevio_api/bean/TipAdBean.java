package com.ralrobex.beltevio_api.bean;

import java.util.List;

/**
 * Ad placement config outside BaseBean: a show rate, three report flags, and Adconfig entries each
 * with type, subtype, code and int weight.
 */
public class TipAdBean {
    public String name;
    public int show_rate;
    public boolean report_show;
    public boolean report_finish;
    public boolean report_click;
    public List<Adconfig> adconfig;
    public static class Adconfig {
        public String type;
        public String sub_type;
        public String code;
        public int weight;
    }
}
