/*
 * Adds the single provider route of the "common_ad" group to the map ARouter passes in, keyed by
 * its path; a provider route resolves to an instance of the class rather than a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalsanex.lib_common_ad.CommonAdProviderImpl;

import java.util.Map;

public class ARouter$$Group$$common_ad implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common_ad/provider", RouteMeta.build(RouteType.PROVIDER, CommonAdProviderImpl.class, "/common_ad/provider", "common_ad", null, -1, -2147483648));
  }
}
