/*
 * Lets OAIDProvider be found by the IOAIDProvider interface name. The key must match that
 * interface's fully qualified name exactly, because lookup is by string equality.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.ralrobex.lib_oaid2.provider.OAIDProvider;

import java.util.Map;

public class ARouter$$Providers$$lib_oaid2 implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.provider.lib_provider.oaid.IOAIDProvider", RouteMeta.build(RouteType.PROVIDER, OAIDProvider.class, "/oaid/provider", "oaid", null, -1, Integer.MIN_VALUE));
  }
}
