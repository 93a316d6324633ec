/*
 * Uploads stored ad-view records in the background. startReport launches this IntentService, which
 * reads every pending record from AppSourceTracker and sends each one through the lookAd request.
 * A record is removed from the store only when the response has both ret and code equal to zero,
 * so failed or errored records remain for a later run.
 */
package com.ralrobex.lib_report.service;

import android.app.IntentService;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.ralrobex.lib_common.data.AppSourceTracker;
import com.ralrobex.lib_common.db.DBHelper.AdRecordTable;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.beltevio_api.net.Response;

import java.util.List;

import io.reactivex.functions.Consumer;

public class AdReportService extends IntentService {
    public AdReportService() {
        super(TAG);
    }

    private static final String TAG = "ADReport";

    public static void startReport() {
        try {
            // Any exception from starting the service is only printed, and the records stay stored
            // for the next call.
            AppHolder.getApplication().startService(new Intent(AppHolder.getApplication(), AdReportService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        List<AdRecordTable.AdRecord> records = AppSourceTracker.getInstance().getRecords();
        for (AdRecordTable.AdRecord record : records) {
            reportAd(record);
        }
    }

    private void reportAd(final AdRecordTable.AdRecord record) {
        ApiHelper.getRequest().lookAd(ApiHelper.getText(new AdReportParams(this, record))).subscribe(new Consumer<Response<JsonObject>>() {
            @Override
            public void accept(Response<JsonObject> jsonObjectResponse) {
                // Both ret and code must be 0; any other pair only logs the server message and
                // keeps the record.
                if (jsonObjectResponse.getRet() == 0 && jsonObjectResponse.getCode() == 0) {
                    LogUtil.debug("广告上报成功");
                    AppSourceTracker.getInstance().removeRecord(record);
                } else {
                    LogUtil.debug("广告上报失败：" + jsonObjectResponse.getMsg());
                }
            }
        }, throwable -> throwable.printStackTrace());
    }
}
