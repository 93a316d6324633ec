/*
 * Registers the four routes of the "base" group, three activity screens and one provider, by
 * putting a RouteMeta for each path into the map ARouter passes in. Each entry uses its own path
 * as the key and names "base" as its group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralrobex.lib_base.base.WebViewActivity;
import com.ralrobex.lib_base.provider.BaseProviderImp;
import com.ralrobex.lib_base.setting.FeedbackActivity;
import com.ralrobex.lib_base.setting.SettingActivity;

import java.util.Map;

public class ARouter$$Group$$base implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Priority -1 and extras Integer.MIN_VALUE are the route annotation's defaults, and the null
    // map means no typed parameters are declared for the route.
    atlas.put("/base/activity_feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/base/activity_feedback", "base", null, -1, -2147483648));
    atlas.put("/base/baseservice", RouteMeta.build(RouteType.PROVIDER, BaseProviderImp.class, "/base/baseservice", "base", null, -1, -2147483648));
    atlas.put("/base/setting_activity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/base/setting_activity", "base", null, -1, -2147483648));
    atlas.put("/base/webview_activity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/base/webview_activity", "base", null, -1, -2147483648));
  }
}
