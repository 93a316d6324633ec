/*
 * Runs on each tick of the one-second timer that init starts, with the same logic as
 * CommonLoadRetryTimer. It keeps requesting the common config for a logged-in user until a bean
 * with appOGraw is stored.
 */
package com.ralrobex.module_main.provider;

import android.text.TextUtils;

import com.ralrobex.lib_common.route.ServiceLocator;

import io.reactivex.functions.Consumer;

class CommonLoadTimer implements Consumer<Long> {
  final Main2ProviderImpl provider;

  CommonLoadTimer(Main2ProviderImpl provider) {
    this.provider = provider;
  }

  @Override
  public void accept(Long aLong) throws Exception {
    //有用户 id才去拉去配置
    if (!TextUtils.isEmpty(ServiceLocator.getLoginInfoProvider().getUid())) {
      if (provider.commonLoadBean == null || provider.commonLoadBean.appOGraw == null) {
        provider.loadCommonConfig();
      }
    }

    // The shared timer handle is nulled after disposing, so a later reloadConfig starts from a
    // clean state.
    if (provider.commonLoadBean != null && provider.commonLoadBean.appOGraw != null) {
      if (provider.timerDisposable != null) {
        provider.timerDisposable.dispose();
        provider.timerDisposable = null;
      }
    }
  }
}
