/*
 * Indexes ReportServiceProviderImp under the ReportServiceProvider interface name, at path
 * /report/reportservice in group report. ARouter creates the provider on first request and returns
 * that same instance afterwards.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.ralrobex.lib_report.provider.ReportServiceProviderImp;

import java.util.Map;

public class ARouter$$Providers$$lib_report implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.provider.lib_provider.report.ReportServiceProvider", RouteMeta.build(RouteType.PROVIDER, ReportServiceProviderImp.class, "/report/reportservice", "report", null, -1, Integer.MIN_VALUE));
  }
}
