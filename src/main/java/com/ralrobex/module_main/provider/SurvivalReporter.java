/*
 * Consumer for the 30-minute interval in Main2ProviderImpl. Each tick index is wrapped in
 * SurvivalReportParams and handed to the report service provider.
 */
package com.ralrobex.module_main.provider;

import com.ralrobex.lib_common.route.ServiceLocator;

import io.reactivex.functions.Consumer;

class SurvivalReporter implements Consumer<Long> {

  final Main2ProviderImpl provider;

  SurvivalReporter(Main2ProviderImpl provider) {
    this.provider = provider;
  }

  @Override
  public void accept(Long survivalTime) throws Exception {
    //把存活时长带到后台
    ServiceLocator.getReportServiceProvider().report(new SurvivalReportParams(this, survivalTime));
  }
}
