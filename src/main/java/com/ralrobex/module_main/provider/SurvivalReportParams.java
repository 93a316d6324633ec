/*
 * Builds the payload of one survival report as a string map. It holds fixed path, slot id and
 * action values, the given survival time as text, and the application's state read at
 * construction.
 */
package com.ralrobex.module_main.provider;

import com.ralrobex.lib_base.base.BaseApplication;

import java.util.HashMap;

class SurvivalReportParams extends HashMap<String, String> {

  final SurvivalReporter reporter;
  final Long survivalTime;

  SurvivalReportParams(SurvivalReporter reporter, Long survivalTime) {
    this.reporter = reporter;
    this.survivalTime = survivalTime;
    put("path", "app");
    put("slot_id", "app");
    put("survival_time", String.valueOf(survivalTime));
    put("app_status", String.valueOf(BaseApplication.getInstance().getAppState()));
    put("action", "500");
  }
}
