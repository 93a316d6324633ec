/*
 * Registers six fragment routes under the "lock_draw" group; looking up any of these paths yields
 * an instance of the mapped fragment class rather than starting an activity. The group name
 * follows the first path segment, not the package the classes come from.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalsanex.module_luck_draw.ui.LuckDrawFragment;
import com.dalsanex.module_luck_draw.ui.ReviewFoodFragment;
import com.dalsanex.module_luck_draw.ui.ReviewFoodFragment2;
import com.dalsanex.module_luck_draw.ui.ReviewTossCoinFragment;
import com.dalsanex.module_luck_draw.ui.ReviewTurntableFragment;
import com.dalsanex.module_luck_draw.ui.ReviewTurntableFragment2;

import java.util.Map;

public class ARouter$$Group$$lock_draw implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys are matched as exact strings, so the trailing digit in variants such as
    // "fragment_review_food2" makes a separate route with its own class, not an alias of the
    // unnumbered one.
    atlas.put("/lock_draw/fragment_luck_draw", RouteMeta.build(RouteType.FRAGMENT, LuckDrawFragment.class, "/lock_draw/fragment_luck_draw", "lock_draw", null, -1, -2147483648));
    atlas.put("/lock_draw/fragment_review_food", RouteMeta.build(RouteType.FRAGMENT, ReviewFoodFragment.class, "/lock_draw/fragment_review_food", "lock_draw", null, -1, -2147483648));
    atlas.put("/lock_draw/fragment_review_food2", RouteMeta.build(RouteType.FRAGMENT, ReviewFoodFragment2.class, "/lock_draw/fragment_review_food2", "lock_draw", null, -1, -2147483648));
    atlas.put("/lock_draw/fragment_review_toss_coin", RouteMeta.build(RouteType.FRAGMENT, ReviewTossCoinFragment.class, "/lock_draw/fragment_review_toss_coin", "lock_draw", null, -1, -2147483648));
    // The order of these puts has no effect on lookups; the keys simply appear sorted by path.
    atlas.put("/lock_draw/fragment_review_turntable", RouteMeta.build(RouteType.FRAGMENT, ReviewTurntableFragment.class, "/lock_draw/fragment_review_turntable", "lock_draw", null, -1, -2147483648));
    atlas.put("/lock_draw/fragment_review_turntable2", RouteMeta.build(RouteType.FRAGMENT, ReviewTurntableFragment2.class, "/lock_draw/fragment_review_turntable2", "lock_draw", null, -1, -2147483648));
  }
}
