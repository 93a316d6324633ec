package com.ralrobex.beltevio_api.net.exception;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.ralrobex.lib_common.util.LogUtil;

import org.json.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * 异常处理：把网络请求中的异常统一转成带错误码和提示文案的 {@link ApiException}
 */
public class BaseException {

    /** 网络不可用（域名解析失败、连接失败等） */
    private static final int NETWORK_ERROR = 1002;
    /** 连接或读取超时 */
    private static final int TIMEOUT_ERROR = 1003;
    /** 数据解析错误 */
    private static final int PARSE_ERROR = 1004;
    /** 证书错误 */
    private static final int SSL_ERROR = 1005;
    /** 未知错误 */
    private static final int UNKNOWN_ERROR = 1006;

    private BaseException() {
    }

    public static ApiException handleException(Throwable e) {
        LogUtil.debug("handleException: " + e);
        // Already-mapped errors pass through unchanged, so mapping twice keeps the first code.
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof HttpException) {
            // HTTP 状态码错误（4xx、5xx）
            int httpCode = ((HttpException) e).code();
            // The HTTP status itself becomes the code, e.g. a 502 reply yields code 502.
            return new ApiException(httpCode, "网络错误（" + httpCode + "）");
        } else if (e instanceof SocketTimeoutException) {
            return new ApiException(TIMEOUT_ERROR, "网络连接超时，请稍后重试");
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return new ApiException(NETWORK_ERROR, "网络连接失败，请检查网络");
        } else if (e instanceof SSLException) {
            return new ApiException(SSL_ERROR, "证书验证失败");
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException
                || e instanceof JSONException || e instanceof ParseException) {
            return new ApiException(PARSE_ERROR, "数据解析错误");
        } else if (e instanceof IOException) {
            // Must stay after the timeout, host, connect, SSL and MalformedJsonException checks.
            // All of these are IOException subclasses and would otherwise get this generic
            // message.
            return new ApiException(NETWORK_ERROR, "网络异常，请稍后重试");
        } else {
            // Anything not matched above, runtime errors included, maps to 1006.
            return new ApiException(UNKNOWN_ERROR, "未知错误");
        }
    }
}
