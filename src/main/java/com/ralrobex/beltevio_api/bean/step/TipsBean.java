/*
 * Holds an image, a title and a url as plain strings.
 */
package com.ralrobex.beltevio_api.bean.step;

public class TipsBean {
    public String img;
    public String title;
    public String url;
}
