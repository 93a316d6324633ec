/*
 * Adds the lone "um" group route, "/um/umservice", as a provider backed by PushProviderImp, with
 * the default priority and extras and no parameter types.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralrobex.lib_um.PushProviderImp;

import java.util.Map;

public class ARouter$$Group$$um implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/um/umservice", RouteMeta.build(RouteType.PROVIDER, PushProviderImp.class, "/um/umservice", "um", null, -1, -2147483648));
  }
}
