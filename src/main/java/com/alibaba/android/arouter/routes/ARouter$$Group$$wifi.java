/*
 * Holds the wifi group's route table of eighteen entries: three activities, fourteen fragments and
 * one provider. ARouter calls loadInto the first time any /wifi path is navigated and keeps the
 * map it fills. Entries are put in alphabetical path order. Order does not change lookup, which
 * goes by exact key, and a repeated key would simply replace the earlier entry. Every entry uses
 * the default priority -1, no parameter types, and Integer.MIN_VALUE as extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalsanex.module_wifi.provider.WifiProviderImpl;
import com.dalsanex.module_wifi.ui.ReviewAppUsageFragment;
import com.dalsanex.module_wifi.ui.ReviewAppUsageFragment2;
import com.dalsanex.module_wifi.ui.ReviewAppUsageFragment3;
import com.dalsanex.module_wifi.ui.ReviewAppUsageFragment4;
import com.dalsanex.module_wifi.ui.ReviewTrafficFragment;
import com.dalsanex.module_wifi.ui.ReviewTrafficFragment2;
import com.dalsanex.module_wifi.ui.ReviewTrafficFragment3;
import com.dalsanex.module_wifi.ui.ReviewTrafficFragment4;
import com.dalsanex.module_wifi.ui.ReviewTrafficFragment5;
import com.dalsanex.module_wifi.ui.ReviewWifiFragment;
import com.dalsanex.module_wifi.ui.ReviewWifiNewFragment;
import com.dalsanex.module_wifi.ui.ReviewWifiTestFragment;
import com.dalsanex.module_wifi.ui.WifiEnhanceActivity;
import com.dalsanex.module_wifi.ui.WifiFragment;
import com.dalsanex.module_wifi.ui.WifiFragment2;
import com.dalsanex.module_wifi.ui.WifiTestActivity;
import com.dalsanex.module_wifi.ui.widget.WifiStatusDialogActivity;

import java.util.Map;

public class ARouter$$Group$$wifi implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Activity routes are not on the green channel, so a navigation here runs the registered
    // interceptors before the activity starts.
    atlas.put("/wifi/activity_wifi_enhance", RouteMeta.build(RouteType.ACTIVITY, WifiEnhanceActivity.class, "/wifi/activity_wifi_enhance", "wifi", null, -1, Integer.MIN_VALUE));
    atlas.put("/wifi/activity_wifi_test", RouteMeta.build(RouteType.ACTIVITY, WifiTestActivity.class, "/wifi/activity_wifi_test", "wifi", null, -1, Integer.MIN_VALUE));
    // The status dialog is routed as an ACTIVITY rather than a FRAGMENT, so it opens as its own
    // screen and goes through the interceptors like the other activity routes.
    atlas.put("/wifi/dialog_activity_wifi_status", RouteMeta.build(RouteType.ACTIVITY, WifiStatusDialogActivity.class, "/wifi/dialog_activity_wifi_status", "wifi", null, -1, Integer.MIN_VALUE));
    // This entry and the fragment entries after it each return a freshly built fragment on every
    // navigation and skip the interceptors, since ARouter marks fragment routes green-channel.
    atlas.put("/wifi/fragment_review_app_usage", RouteMeta.build(RouteType.FRAGMENT, ReviewAppUsageFragment.class, "/wifi/fragment_review_app_usage", "wifi", null, -1, Integer.MIN_VALUE));
    atlas.put("/wifi/fragment_review_app_usage2", RouteMeta.build(RouteType.FRAGMENT, ReviewAppUsageFragment2.class, "/wifi/fragment_review_app_usage2", "wifi", null, -1, Integer.MIN_VALUE));
    atlas.put("/wifi/fragment_review_app_usage3", RouteMeta.build(RouteType.FRAGMENT, ReviewAppUsageFragment3.class, "/wifi/fragment_review_app_usage3", "wifi", null, -1, Integer.MIN_VALUE));
    atlas.put("/wifi/fragment_review_app_usage4", RouteMeta.build(RouteType.FRAGMENT, ReviewAppUsageFragment4.class, "/wifi/fragment_review_app_usage4", "wifi", null, -1, Integer.MIN_VALUE));
    // The numbered variants are separate classes under separate paths. A caller chooses a variant
    // by choosing the path, because nothing in this table selects between them.
    atlas.put("/wifi/fragment_review_traffic", RouteMeta.build(RouteType.FRAGMENT, ReviewTrafficFragment.class, "/wifi/fragment_review_traffic", "wifi", null, -1, Integer.MIN_VALUE));
    atlas.put("/wifi/fragment_review_traffic2", RouteMeta.build(RouteType.FRAGMENT, ReviewTrafficFragment2.class, "/wifi/fragment_review_traffic2", "wifi", null, -1, Integer.MIN_VALUE));
    atlas.put("/wifi/fragment_review_traffic3", RouteMeta.build(RouteType.FRAGMENT, ReviewTrafficFragment3.class, "/wifi/fragment_review_traffic3", "wifi", null, -1, Integer.MIN_VALUE));
    atlas.put("/wifi/fragment_review_traffic4", RouteMeta.build(RouteType.FRAGMENT, ReviewTrafficFragment4.class, "/wifi/fragment_review_traffic4", "wifi", null, -1, Integer.MIN_VALUE));
    atlas.put("/wifi/fragment_review_traffic5", RouteMeta.build(RouteType.FRAGMENT, ReviewTrafficFragment5.class, "/wifi/fragment_review_traffic5", "wifi", null, -1, Integer.MIN_VALUE));
    atlas.put("/wifi/fragment_review_wifi", RouteMeta.build(RouteType.FRAGMENT, ReviewWifiFragment.class, "/wifi/fragment_review_wifi", "wifi", null, -1, Integer.MIN_VALUE));
    atlas.put("/wifi/fragment_review_wifi_new", RouteMeta.build(RouteType.FRAGMENT, ReviewWifiNewFragment.class, "/wifi/fragment_review_wifi_new", "wifi", null, -1, Integer.MIN_VALUE));
    atlas.put("/wifi/fragment_review_wifi_test", RouteMeta.build(RouteType.FRAGMENT, ReviewWifiTestFragment.class, "/wifi/fragment_review_wifi_test", "wifi", null, -1, Integer.MIN_VALUE));
    atlas.put("/wifi/fragment_wifi", RouteMeta.build(RouteType.FRAGMENT, WifiFragment.class, "/wifi/fragment_wifi", "wifi", null, -1, Integer.MIN_VALUE));
    atlas.put("/wifi/fragment_wifi2", RouteMeta.build(RouteType.FRAGMENT, WifiFragment2.class, "/wifi/fragment_wifi2", "wifi", null, -1, Integer.MIN_VALUE));
    // The single provider in this group. None of the IProviderGroup tables alongside this one
    // lists WifiProviderImpl, so it is reached by this path rather than by interface name.
    atlas.put("/wifi/wifi_provider", RouteMeta.build(RouteType.PROVIDER, WifiProviderImpl.class, "/wifi/wifi_provider", "wifi", null, -1, Integer.MIN_VALUE));
  }
}
