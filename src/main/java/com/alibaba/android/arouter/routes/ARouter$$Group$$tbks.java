package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralrobex.user.ui.ChooseGenderActivity;

import java.util.Map;

/**
 * Group "tbks" holds one route. Its path starts with /tbks/, and lib_user's root maps "tbks" to
 * this class.
 */
public class ARouter$$Group$$tbks implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/tbks/activity_choose_gender", RouteMeta.build(RouteType.ACTIVITY, ChooseGenderActivity.class, "/tbks/activity_choose_gender", "tbks", null, -1, Integer.MIN_VALUE));
  }
}
