/*
 * Reports a page view, with its path, referrer and the time of the call, to the address in
 * AppGlobals.Stage.sStage6. report stamps the current time and starts this IntentService.
 * onHandleIntent waits for the privacy flag and then sends one GET request through the shared
 * OkHttp call factory, and PVReportCallback handles the reply.
 */
package com.ralrobex.lib_report.service;

import android.app.IntentService;
import android.content.Intent;

import com.ralrobex.lib_common.AppGlobals;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.MainThreadPoster;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.beltevio_api.net.NetWorkManager;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * 客户端访问界面后的上报
 */
public class PVReportService extends IntentService {
    public PVReportService() {
        super(TAG);
    }

    private static final String TAG = "PVReportService";

    public static void report(String path, String rurl) {
        // The time is taken at the call, not when the request is sent, so a delayed report keeps
        // its original ctime.
        String ctime = String.valueOf(System.currentTimeMillis());
        startReportService(path, rurl, ctime);
    }

    private static void startReportService(String path, String rurl, String ctime) {
        try {
            Intent intent = new Intent(AppHolder.getApplication(), PVReportService.class);
            intent.putExtra("path", path);
            intent.putExtra("rurl", rurl);
            intent.putExtra("ctime", ctime);
            AppHolder.getApplication().startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        final String path = intent.getStringExtra("path");
        String rurl = intent.getStringExtra("rurl");
        final String ctime = intent.getStringExtra("ctime");
        // Until the stored privacy flag equals "1", the same intent data is resubmitted after 1000
        // ms, so reports wait in a loop instead of being dropped.
        if (!"1".equals(SpHelper.getString(this, "sp_authorized_privacy", ""))) {
            final String finalRurl = rurl;
            MainThreadPoster.postDelayed(() -> startReportService(path, finalRurl, ctime), 1000L);
            return;
        }


        try {
            HttpUrl.Builder httpBuilder = HttpUrl.get(AppGlobals.Stage.sStage6).newBuilder();
            ApiHelper.addPVCommonParam(httpBuilder);
            // Removing these first stops the common parameters from leaving a second path, rurl or
            // ctime value next to the ones added below.
            httpBuilder.removeAllQueryParameters("path");
            httpBuilder.removeAllQueryParameters("rurl");
            httpBuilder.removeAllQueryParameters("ctime");
            httpBuilder.addQueryParameter("path", path);
            // A null referrer is sent as an empty value.
            httpBuilder.addQueryParameter("rurl", rurl == null ? "" : rurl);
            httpBuilder.addQueryParameter("ctime", ctime);

            Request request = new Request.Builder()
                    .url(httpBuilder.build())
                    .build();
            LogUtil.debug(" ---- report pv url = " + request.url());

            NetWorkManager.getRetrofit().callFactory().newCall(request).enqueue(new PVReportCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
