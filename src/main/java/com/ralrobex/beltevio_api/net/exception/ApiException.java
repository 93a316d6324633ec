package com.ralrobex.beltevio_api.net.exception;

/**
 * 接口异常：服务端返回的错误码，或网络错误映射出的错误码；{@link #getMessage()} 为可展示的提示文案
 */
public class ApiException extends RuntimeException {

    /**
     * Holds a server code, an HTTP status, or a local 100x code.
     */
    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
