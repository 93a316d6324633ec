/*
 * Registers the six routes of the user group, four activity screens and two service providers,
 * each keyed by its full path. ARouter calls loadInto the first time any /user path is navigated.
 * It fills the given map with one RouteMeta per path and reads later lookups from that map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralrobex.user.provider.ThirdLoginProviderImpl;
import com.ralrobex.user.provider.UserInfoProviderImp;
import com.ralrobex.user.ui.BindWechatActivity;
import com.ralrobex.user.ui.LoginActivity;
import com.ralrobex.user.ui.UserInfoActivity;
import com.ralrobex.user.ui.VerifyCodeActivity;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/bind_wechat_activity", RouteMeta.build(RouteType.ACTIVITY, BindWechatActivity.class, "/user/bind_wechat_activity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/login_activity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user/login_activity", "user", null, -1, Integer.MIN_VALUE));
    // This entry uses the same path and class as the IThirdLoginProvider entry in the lib_user
    // providers table, so lookup by path and lookup by interface name both reach
    // ThirdLoginProviderImpl.
    atlas.put("/user/third_login_service", RouteMeta.build(RouteType.PROVIDER, ThirdLoginProviderImpl.class, "/user/third_login_service", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/user_info", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/user/user_info", "user", null, -1, Integer.MIN_VALUE));
    // This entry also matches an entry in the lib_user providers table: the same path, now keyed
    // there by the IUserInfoProvider interface name.
    atlas.put("/user/user_service", RouteMeta.build(RouteType.PROVIDER, UserInfoProviderImp.class, "/user/user_service", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/verify_code_activity", RouteMeta.build(RouteType.ACTIVITY, VerifyCodeActivity.class, "/user/verify_code_activity", "user", null, -1, Integer.MIN_VALUE));
  }
}
