/*
 * Routes the report provider interface, registered with ARouter at /report/reportservice, to this
 * module's services. Click reports go to ReportService, page views go to PVReportService, and
 * share requests go to the ShareReporter singleton. Each method hands the work off and returns at
 * once, and results arrive later through the services or listener callbacks.
 */
package com.ralrobex.lib_report.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_report.service.PVReportService;
import com.ralrobex.lib_report.service.ReportService;
import com.ralrobex.lib_report.service.ShareReporter;
import com.provider.lib_provider.report.ReportServiceProvider;
import com.provider.lib_provider.report.listener.ShareListener;

import java.util.Map;

@Route(path = "/report/reportservice")
public class ReportServiceProviderImp implements ReportServiceProvider {
    @Override
    public void init(Context context) {

    }

    @Override
    public void report(Map<String, String> getParams) {
        // Delegates with no form body, so the request is a plain GET unless ReportService later
        // moves long values into a body.
        report(getParams, null);
    }

    @Override
    public void report(Map<String, String> getParams, Map<String, String> postParams) {
        // A null query map drops the report entirely, while a null post map is allowed.
        if (getParams == null) {
            return;
        }
        ReportService.report(getParams, postParams);
    }

    @Override
    public void reportPage(String path, String referrer) {
        PVReportService.report(path, referrer);
    }

    /**
     * 设备安全信息：未集成设备安全 SDK，回调一个没有设备 id 的结果
     */
    @Override
    public void requestSecurity(SecurityCallback callback) {
        if (callback != null) {
            callback.onResult(new SecurityResult());
        }
    }

    @Override
    public void share(int type, float limitMoney, ShareListener listener) {
        ShareReporter.getInstance().share2(type, limitMoney, listener);
    }
}
