/*
 * Registers the two main-module providers by interface name, IMain2Provider and MainProvider, both
 * in group main. Each maps to its own implementation and path, so the two interfaces resolve to
 * separate provider instances.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.ralrobex.module_main.provider.Main2ProviderImpl;
import com.ralrobex.module_main.provider.MainProviderImp;

import java.util.Map;

public class ARouter$$Providers$$module_main implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.provider.lib_provider.main.IMain2Provider", RouteMeta.build(RouteType.PROVIDER, Main2ProviderImpl.class, "/main/main_provider2", "main", null, -1, Integer.MIN_VALUE));
    providers.put("com.provider.lib_provider.main.MainProvider", RouteMeta.build(RouteType.PROVIDER, MainProviderImp.class, "/main/main_service", "main", null, -1, Integer.MIN_VALUE));
  }
}
