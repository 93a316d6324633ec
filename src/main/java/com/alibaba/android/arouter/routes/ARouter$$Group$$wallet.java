/*
 * Registers the wallet group's routes, two activities, three fragments and one provider, each
 * keyed by its full path. ARouter loads this table on the first navigation to any path under
 * /wallet. It then resolves later wallet navigations from the map it filled.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.beltevio.module_wallet.provider.WalletProviderImpl;
import com.beltevio.module_wallet.ui.FullProgressDialogActivity;
import com.beltevio.module_wallet.ui.ReviewMineFragment;
import com.beltevio.module_wallet.ui.ReviewMineFragment2;
import com.beltevio.module_wallet.ui.WalletFragment2;
import com.beltevio.module_wallet.ui.WithdrawActivity;

import java.util.Map;

public class ARouter$$Group$$wallet implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/wallet/activity_withdraw", RouteMeta.build(RouteType.ACTIVITY, WithdrawActivity.class, "/wallet/activity_withdraw", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/dialog_activity_full_progress", RouteMeta.build(RouteType.ACTIVITY, FullProgressDialogActivity.class, "/wallet/dialog_activity_full_progress", "wallet", null, -1, Integer.MIN_VALUE));
    // A FRAGMENT route is not launched. Navigating to it builds a new instance of the fragment
    // class and returns it. ARouter also sends it through its green channel, so interceptors do
    // not run.
    atlas.put("/wallet/fragment_mine", RouteMeta.build(RouteType.FRAGMENT, WalletFragment2.class, "/wallet/fragment_mine", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/fragment_review_mine", RouteMeta.build(RouteType.FRAGMENT, ReviewMineFragment.class, "/wallet/fragment_review_mine", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/fragment_review_mine2", RouteMeta.build(RouteType.FRAGMENT, ReviewMineFragment2.class, "/wallet/fragment_review_mine2", "wallet", null, -1, Integer.MIN_VALUE));
    // This path matches the IWalletProvider entry in the module_wallet providers table, so path
    // lookup and interface lookup reach the same class.
    atlas.put("/wallet/wallet_provider", RouteMeta.build(RouteType.PROVIDER, WalletProviderImpl.class, "/wallet/wallet_provider", "wallet", null, -1, Integer.MIN_VALUE));
  }
}
