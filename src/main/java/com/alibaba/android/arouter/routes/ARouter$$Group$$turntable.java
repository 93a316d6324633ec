/*
 * Registers two routes of the "turntable" group, one activity and one fragment. The route type
 * decides how a lookup is used: the activity path starts a screen, while the fragment path yields
 * a fragment instance for the caller to embed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.weltetro.module_turntable.TurntableActivity;
import com.weltetro.module_turntable.TurntableFragment;

import java.util.Map;

public class ARouter$$Group$$turntable implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/turntable/activity_turntable", RouteMeta.build(RouteType.ACTIVITY, TurntableActivity.class, "/turntable/activity_turntable", "turntable", null, -1, -2147483648));
    atlas.put("/turntable/fragment_turntable", RouteMeta.build(RouteType.FRAGMENT, TurntableFragment.class, "/turntable/fragment_turntable", "turntable", null, -1, -2147483648));
  }
}
