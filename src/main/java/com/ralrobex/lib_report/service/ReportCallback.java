/*
 * Handles the reply to one click report sent by ReportService. A network failure or any status
 * other than 200 stores the report for later through ReportService.saveToDb, while a 200 triggers
 * ReportService.retryPending to resend stored reports.
 */
package com.ralrobex.lib_report.service;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ReportCallback implements Callback {
    ReportCallback(ReportService mService, Serializable mGetParams, Serializable mPostParams, String mCtime) {
        super();
        this.service = mService;
        this.getParams = mGetParams;
        this.postParams = mPostParams;
        this.ctime = mCtime;

    }

    final ReportService service;
    final Serializable getParams;
    final Serializable postParams;
    final String ctime;

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();

        // Post data is kept only if it arrived as a Map; otherwise the record stores null.
        ReportService.saveToDb((Map<String, String>) getParams, postParams instanceof Map ? (Map<String, String>) postParams : null, ctime);

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            if (response.code() != 200) {
                ReportService.saveToDb((Map<String, String>) getParams, postParams instanceof Map ? (Map<String, String>) postParams : null, ctime);

            } else {
                ReportService.retryPending();
            }
        } finally {
            // Closing in finally releases the response body on both branches, even if saving
            // throws.
            response.close();
        }
    }
}
