package com.ralrobex.beltevio_api.net;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * 服务端返回的外层数据：ret、code 均为 0 时 data 有效；msg 为服务端消息（见 {@link BaseBean#getMsg()}）
 */
public class Response<T> extends BaseBean {

    /** 状态：0 成功，301 需升级，403 登录态过期，409 需去设置 */
    private int ret;

    /** 业务码：0 成功 */
    private int code;

    /** 数据 */
    private T data;

    public int getRet() {
        return ret;
    }

    public int getCode() {
        return code;
    }

    /**
     * Meaningful only when ret and code are both 0; error responses may leave it null.
     */
    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "Response{ret=" + ret + ", code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
