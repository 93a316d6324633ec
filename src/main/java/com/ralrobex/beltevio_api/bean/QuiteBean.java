package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * Dialog payload: message text, two Button entries each with label, url and ping string, a close
 * value, patch text and an int style selector.
 */
public class QuiteBean extends BaseBean {
    public String alertMsg;
    public Button leftButton;
    public Button rightButton;
    public String closePv;
    public String patchMsg;
    public int style;//1为纯文字样式，2为底部按钮样式

    public static class Button {
        public String msg;
        public String url;
        public String ping;
    }
}
