/*
 * Adds two providers to the index that ARouter searches when a service is requested by interface
 * type. Each key is the interface's fully qualified name, and each value carries the
 * implementation class and its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.ralrobex.beltevio_api.provider.ConstProviderImp;
import com.ralrobex.beltevio_api.provider.LoginInfoProviderImp;

import java.util.Map;

public class ARouter$$Providers$$lib_api implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.provider.lib_provider.login.IConstProvider", RouteMeta.build(RouteType.PROVIDER, ConstProviderImp.class, "/const/provider", "const", null, -1, Integer.MIN_VALUE));
    // The group login equals the first segment of /login/logininfoservice, the segment ARouter
    // uses by default to find a path's group.
    providers.put("com.provider.lib_provider.login.LoginInfoProvider", RouteMeta.build(RouteType.PROVIDER, LoginInfoProviderImp.class, "/login/logininfoservice", "login", null, -1, Integer.MIN_VALUE));
  }
}
