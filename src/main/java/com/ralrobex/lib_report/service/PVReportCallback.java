package com.ralrobex.lib_report.service;

import com.ralrobex.lib_common.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class PVReportCallback implements Callback {
    PVReportCallback(PVReportService mService) {
        super();
        this.service = mService;
    }

    final PVReportService service;

    @Override
    public void onFailure(Call call, IOException e) {
        // Failures are only printed and nothing is retried.
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        LogUtil.debug(" ---- report pv " + response.code());
        // Closing releases the connection for reuse, and the body is not read.
        response.close();
    }
}
