/*
 * Pairs a tip title with an image resource id and an integer type.
 */
package com.ralrobex.beltevio_api.bean.step;

public class HealthTipsBean {
    public String title;
    public int imageResId;
    public int type;
}
