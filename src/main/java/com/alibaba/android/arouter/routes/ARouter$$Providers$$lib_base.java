/*
 * Registers BaseProviderImp under the BaseProvider interface name, so a request for that interface
 * type resolves to this class and to the path /base/baseservice.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.ralrobex.lib_base.provider.BaseProviderImp;

import java.util.Map;

public class ARouter$$Providers$$lib_base implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.provider.lib_provider.base.BaseProvider", RouteMeta.build(RouteType.PROVIDER, BaseProviderImp.class, "/base/baseservice", "base", null, -1, Integer.MIN_VALUE));
  }
}
