/*
 * Registers the "oaid" group's only route, a provider at "/oaid/provider" backed by OAIDProvider,
 * into the map supplied by ARouter with default priority and extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralrobex.lib_oaid2.provider.OAIDProvider;

import java.util.Map;

public class ARouter$$Group$$oaid implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/oaid/provider", RouteMeta.build(RouteType.PROVIDER, OAIDProvider.class, "/oaid/provider", "oaid", null, -1, -2147483648));
  }
}
