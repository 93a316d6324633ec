/*
 * Adds the one provider route of the "login" group; the map key and the path passed to
 * RouteMeta.build are the same string, so a lookup by that path returns this entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralrobex.beltevio_api.provider.LoginInfoProviderImp;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/logininfoservice", RouteMeta.build(RouteType.PROVIDER, LoginInfoProviderImp.class, "/login/logininfoservice", "login", null, -1, -2147483648));
  }
}
