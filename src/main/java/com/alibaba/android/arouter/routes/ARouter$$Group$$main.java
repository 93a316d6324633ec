/*
 * Fills the map ARouter passes in with the twelve routes of the "main" group, ten activities and
 * two providers, each keyed by its own path. The method only adds entries; it neither clears the
 * map nor checks for existing keys, so put overwrites any entry already stored under one of these
 * paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralrobex.module_main.provider.Main2ProviderImpl;
import com.ralrobex.module_main.provider.MainProviderImp;
import com.ralrobex.module_main.ui.HotRestartSplashActivity;
import com.ralrobex.module_main.ui.LoadingSplashActivity;
import com.ralrobex.module_main.ui.MainActivity;
import com.ralrobex.module_main.ui.NewWithdrawActivity;
import com.ralrobex.module_main.ui.NewWithdrawResult2Activity;
import com.ralrobex.module_main.ui.NewWithdrawResultActivity;
import com.ralrobex.module_main.ui.OnlyFullActivity;
import com.ralrobex.module_main.ui.RedEnvelopeGuideActivity;
import com.ralrobex.module_main.ui.RedEnvelopeGuideResultActivity;
import com.ralrobex.module_main.ui.SplashActivity;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  /**
   * Every call builds fresh RouteMeta objects, all with priority -1, extras Integer.MIN_VALUE and
   * no parameter-type map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/activity_only_full", RouteMeta.build(RouteType.ACTIVITY, OnlyFullActivity.class, "/main/activity_only_full", "main", null, -1, -2147483648));
    atlas.put("/main/hot_restart_splash_activity", RouteMeta.build(RouteType.ACTIVITY, HotRestartSplashActivity.class, "/main/hot_restart_splash_activity", "main", null, -1, -2147483648));
    atlas.put("/main/loading_splash_activity", RouteMeta.build(RouteType.ACTIVITY, LoadingSplashActivity.class, "/main/loading_splash_activity", "main", null, -1, -2147483648));
    atlas.put("/main/main_activity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/main_activity", "main", null, -1, -2147483648));
    // Two provider routes sit side by side under distinct paths, "/main/main_provider2" and
    // "/main/main_service". Each path maps to a different implementation class, so callers choose
    // one by path.
    atlas.put("/main/main_provider2", RouteMeta.build(RouteType.PROVIDER, Main2ProviderImpl.class, "/main/main_provider2", "main", null, -1, -2147483648));
    atlas.put("/main/main_service", RouteMeta.build(RouteType.PROVIDER, MainProviderImp.class, "/main/main_service", "main", null, -1, -2147483648));
    atlas.put("/main/new_withdraw_activity", RouteMeta.build(RouteType.ACTIVITY, NewWithdrawActivity.class, "/main/new_withdraw_activity", "main", null, -1, -2147483648));
    // The result screens differ only by the trailing digit in the path; keys match exactly, so
    // "/main/new_withdraw_result_activity2" never resolves to NewWithdrawResultActivity.
    atlas.put("/main/new_withdraw_result_activity", RouteMeta.build(RouteType.ACTIVITY, NewWithdrawResultActivity.class, "/main/new_withdraw_result_activity", "main", null, -1, -2147483648));
    atlas.put("/main/new_withdraw_result_activity2", RouteMeta.build(RouteType.ACTIVITY, NewWithdrawResult2Activity.class, "/main/new_withdraw_result_activity2", "main", null, -1, -2147483648));
    atlas.put("/main/red_envelope_guide_activity", RouteMeta.build(RouteType.ACTIVITY, RedEnvelopeGuideActivity.class, "/main/red_envelope_guide_activity", "main", null, -1, -2147483648));
    atlas.put("/main/red_envelope_guide_result_activity", RouteMeta.build(RouteType.ACTIVITY, RedEnvelopeGuideResultActivity.class, "/main/red_envelope_guide_result_activity", "main", null, -1, -2147483648));
    // The three splash screens, "/main/splash_activity", "/main/loading_splash_activity" and
    // "/main/hot_restart_splash_activity", are separate routes, each tied to its own activity
    // class.
    atlas.put("/main/splash_activity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/main/splash_activity", "main", null, -1, -2147483648));
  }
}
