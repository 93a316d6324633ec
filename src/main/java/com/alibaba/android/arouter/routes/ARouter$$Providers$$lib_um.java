/*
 * Registers PushProviderImp as the implementation of the PushProvider interface, at path
 * /um/umservice. Priority -1 and extras Integer.MIN_VALUE are the library defaults.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.ralrobex.lib_um.PushProviderImp;

import java.util.Map;

public class ARouter$$Providers$$lib_um implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.provider.lib_provider.push.PushProvider", RouteMeta.build(RouteType.PROVIDER, PushProviderImp.class, "/um/umservice", "um", null, -1, Integer.MIN_VALUE));
  }
}
