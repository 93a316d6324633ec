/*
 * Registers one provider route, "/const/provider", in the "const" group; because the method only
 * puts into the given map, calling it twice still leaves one entry for that key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralrobex.beltevio_api.provider.ConstProviderImp;

import java.util.Map;

public class ARouter$$Group$$const implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/const/provider", RouteMeta.build(RouteType.PROVIDER, ConstProviderImp.class, "/const/provider", "const", null, -1, -2147483648));
  }
}
