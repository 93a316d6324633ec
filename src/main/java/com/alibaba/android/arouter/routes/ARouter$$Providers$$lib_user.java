/*
 * Indexes the two user providers by interface name, with the same classes and paths as the
 * provider entries of the user route group, so either lookup style leads to one implementation.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.ralrobex.user.provider.ThirdLoginProviderImpl;
import com.ralrobex.user.provider.UserInfoProviderImp;

import java.util.Map;

public class ARouter$$Providers$$lib_user implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.provider.lib_provider.user.IThirdLoginProvider", RouteMeta.build(RouteType.PROVIDER, ThirdLoginProviderImpl.class, "/user/third_login_service", "user", null, -1, Integer.MIN_VALUE));
    // The key names IUserInfoProvider while the class is UserInfoProviderImp. Lookup matches the
    // key string only.
    providers.put("com.provider.lib_provider.user.IUserInfoProvider", RouteMeta.build(RouteType.PROVIDER, UserInfoProviderImp.class, "/user/user_service", "user", null, -1, Integer.MIN_VALUE));
  }
}
