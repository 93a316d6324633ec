/*
 * Adds one provider route to the map ARouter passes in, mapping "/report/reportservice" in the
 * "report" group to ReportServiceProviderImp with no declared parameter types.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralrobex.lib_report.provider.ReportServiceProviderImp;

import java.util.Map;

public class ARouter$$Group$$report implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/report/reportservice", RouteMeta.build(RouteType.PROVIDER, ReportServiceProviderImp.class, "/report/reportservice", "report", null, -1, -2147483648));
  }
}
