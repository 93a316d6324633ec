/*
 * Indexes WalletProviderImpl under IWalletProvider with path /wallet/wallet_provider, the same
 * path the wallet route group uses, so interface lookup and path lookup reach one class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.beltevio.module_wallet.provider.WalletProviderImpl;

import java.util.Map;

public class ARouter$$Providers$$module_wallet implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.provider.lib_provider.wallet.IWalletProvider", RouteMeta.build(RouteType.PROVIDER, WalletProviderImpl.class, "/wallet/wallet_provider", "wallet", null, -1, Integer.MIN_VALUE));
  }
}
