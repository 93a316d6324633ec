/*
 * Maps the six paths of the welfare group to their screens, five activities and one fragment. Each
 * entry passes null for parameter types, -1 for priority and Integer.MIN_VALUE for extras, which
 * are the library defaults. No parameter types are declared, and an interceptor reading route
 * extras sees no flags set.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.beltevio.module_welfare.ui.GuideScratchCardActivity2;
import com.beltevio.module_welfare.ui.GuideScratchCardActivity3;
import com.beltevio.module_welfare.ui.ScratchCardActivity2;
import com.beltevio.module_welfare.ui.ScratchCardActivity3;
import com.beltevio.module_welfare.ui.WelfareActivity;
import com.beltevio.module_welfare.ui.WelfareFragment;

import java.util.Map;

public class ARouter$$Group$$welfare implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/welfare/activity_welfare", RouteMeta.build(RouteType.ACTIVITY, WelfareActivity.class, "/welfare/activity_welfare", "welfare", null, -1, Integer.MIN_VALUE));
    atlas.put("/welfare/fragment_welfare", RouteMeta.build(RouteType.FRAGMENT, WelfareFragment.class, "/welfare/fragment_welfare", "welfare", null, -1, Integer.MIN_VALUE));
    // Activity routes, unlike fragment routes, pass through the interceptor chain, so the
    // priority-1 interceptor registered by lib_base gets to act before these screens open.
    atlas.put("/welfare/guide_scratch_activity2", RouteMeta.build(RouteType.ACTIVITY, GuideScratchCardActivity2.class, "/welfare/guide_scratch_activity2", "welfare", null, -1, Integer.MIN_VALUE));
    atlas.put("/welfare/guide_scratch_activity3", RouteMeta.build(RouteType.ACTIVITY, GuideScratchCardActivity3.class, "/welfare/guide_scratch_activity3", "welfare", null, -1, Integer.MIN_VALUE));
    // The map key and the path argument repeat the same string and must stay equal, because lookup
    // uses the key while the RouteMeta carries the path.
    atlas.put("/welfare/scratch_card2", RouteMeta.build(RouteType.ACTIVITY, ScratchCardActivity2.class, "/welfare/scratch_card2", "welfare", null, -1, Integer.MIN_VALUE));
    atlas.put("/welfare/scratch_card3", RouteMeta.build(RouteType.ACTIVITY, ScratchCardActivity3.class, "/welfare/scratch_card3", "welfare", null, -1, Integer.MIN_VALUE));
  }
}
