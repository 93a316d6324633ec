/*
 * Builds the request fields for one ad-view report from a stored ad record, copying eight record
 * fields into the map under fixed keys. AdReportService.reportAd passes the map to
 * ApiHelper.getText.
 */
package com.ralrobex.lib_report.service;

import com.ralrobex.lib_common.db.DBHelper.AdRecordTable;

import java.util.HashMap;

class AdReportParams extends HashMap<String, Object> {
    AdReportParams(AdReportService mService, AdRecordTable.AdRecord record) {
        super();
        this.service = mService;
        this.adRecord = record;
        put("cardId", adRecord.cardId);
        put("recordId", adRecord.recordId);
        put("duration", adRecord.duration);
        put("adType", adRecord.adType);
        put("adPlatform", adRecord.adPlatform);
        put("recordHash", adRecord.recordHash);
        put("valid", adRecord.valid);
        put("closeByBtn", adRecord.closeByBtn);
    }

    final AdReportService service;
    final AdRecordTable.AdRecord adRecord;


}
