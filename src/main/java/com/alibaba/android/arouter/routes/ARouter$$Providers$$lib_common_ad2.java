/*
 * Maps the ICommonAdProvider interface name to CommonAdProviderImpl at /common_ad/provider.
 * Another put with the same key into this shared map would replace this entry, because Map.put
 * keeps only the last value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.dalsanex.lib_common_ad.CommonAdProviderImpl;

import java.util.Map;

public class ARouter$$Providers$$lib_common_ad2 implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.provider.lib_provider.common_ad.ICommonAdProvider", RouteMeta.build(RouteType.PROVIDER, CommonAdProviderImpl.class, "/common_ad/provider", "common_ad", null, -1, Integer.MIN_VALUE));
  }
}
