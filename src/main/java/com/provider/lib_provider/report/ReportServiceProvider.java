package com.provider.lib_provider.report;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.provider.lib_provider.report.listener.ShareListener;

import java.util.Map;

/**
 * 数据上报服务
 */
public interface ReportServiceProvider extends IProvider {

    /**
     * Takes only query parameters as a string map; use the two-map form to also send POST
     * parameters.
     */
    void report(Map<String, String> getParams);

    void report(Map<String, String> getParams, Map<String, String> postParams);

    /**
     * 页面上报
     */
    void reportPage(String path, String referrer);

    void share(int type, float limitMoney, ShareListener listener);

    void requestSecurity(SecurityCallback callback);

    /**
     * 设备安全信息回调
     */
    interface SecurityCallback {
        /**
         * Receives the whole SecurityResult; DeviceId is a public field read directly.
         */
        void onResult(SecurityResult result);
    }

    /**
     * 设备安全信息
     */
    class SecurityResult {
        public String DeviceId;
    }
}
