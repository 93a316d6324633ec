package com.ralrobex.lib_common.base;

/**
 * 接口数据的基类
 */
public class BaseBean {

    /** 加密的数据（AES + msgpack），解开后即是本对象的内容 */
    public String text;

    /** 服务端消息 */
    public String msg;

    /** 升级提示文案 */
    public String alert;

    /** 升级包下载地址 */
    public String download;

    /**
     * Returns the payload still encrypted; nothing in this class decrypts it.
     */
    public String getText() {
        return text;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
