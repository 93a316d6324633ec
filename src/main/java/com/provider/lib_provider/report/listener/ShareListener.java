package com.provider.lib_provider.report.listener;

/**
 * 分享上报结果回调
 */
public interface ShareListener {

    /**
     * Both are abstract and neither passes error detail, only which outcome happened.
     */
    void onSuccess();

    void onFailed();
}
