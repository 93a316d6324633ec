/*
 * Sends click reports as signed HTTP requests to the address in AppGlobals.Stage.sStage5 and keeps
 * failed ones in a database for resending. report stamps the time and calls enqueueReport, which
 * packs the maps into an intent for this IntentService. onHandleIntent builds the URL, the
 * optional form body and sig, then enqueues the call with a ReportCallback. Reports that cannot be
 * started or sent go through saveToDb, and a successful reply calls retryPending, which
 * re-enqueues every stored record with its original ctime.
 */
package com.ralrobex.lib_report.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.ralrobex.lib_common.AppGlobals;
import com.ralrobex.lib_common.data.AppSourceTracker;
import com.ralrobex.lib_common.db.DBHelper.ClickRecordTable;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.MainThreadPoster;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.beltevio_api.net.NetWorkManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class ReportService extends IntentService {
    public ReportService() {
        super(TAG);
    }

    private static final String TAG = "clickReport";

    private static void enqueueReport(Map<String, String> getParams, Map<String, String> postParams,
                                      String ctime) {
        try {
            if (getParams != null) {
                // Iterates over a copy because entries are removed from getParams inside the loop.
                Map<String, String> getParams1 = new HashMap<>(getParams);
                for (String key : getParams1.keySet()) {
                    String value = getParams1.get(key);
                    // Values longer than 1024 characters move from the caller's query map into the
                    // post map, which is created if needed, and this turns the request into a
                    // POST. A 1500-character value moves, while a 1024-character one stays.
                    if (!TextUtils.isEmpty(value) && value.length() > 1024) {
                        if (postParams == null) {
                            postParams = new HashMap<>();
                        }
                        postParams.put(key, getParams.remove(key));
                    }
                }

            }
            Intent intent = new Intent(AppHolder.getApplication(), ReportService.class);
            intent.putExtra("getParams", (Serializable) getParams);
            intent.putExtra("ctime", ctime);
            if (postParams != null) {
                intent.putExtra("postParams", (Serializable) postParams);
            }
            AppHolder.getApplication().startService(intent);
        } catch (Exception e) {
            // If the intent cannot be built or the service cannot start, the report is stored and
            // resent after a later successful reply.
            saveToDb(getParams, postParams, ctime);
            e.printStackTrace();
        }
    }

    static void saveToDb(Map<String, String> getParams, Map<String, String> postParams, String ctime) {
        LogUtil.debug(" ==== 点击流上报 进行保存 " + getParams);
        AppSourceTracker.getDbHelper().saveRecord(new ClickRecordTable.ClickRecord(-1, ctime, getParams, postParams));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        final Serializable getParams = intent.getSerializableExtra("getParams");
        final Serializable postParams = intent.getSerializableExtra("postParams");
        final String ctime = intent.getStringExtra("ctime");
        //隐私未同意
        if (!"1".equals(SpHelper.getString(this, "sp_authorized_privacy", ""))) {
            // Without privacy consent the report is re-enqueued after 1000 ms with the same ctime,
            // and this repeats until the flag is "1".
            MainThreadPoster.postDelayed(() -> enqueueReport((Map<String, String>) getParams, (Map<String, String>) postParams, ctime), 1000L);
            return;
        }
        if (getParams instanceof Map) {
            Map<String, String> getParams1 = (Map<String, String>) getParams;

            // Reports without an action get the value "200".
            if (!getParams1.containsKey("action")) {
                getParams1.put("action", "200");
            }
            try {
                HttpUrl.Builder httpBuilder = HttpUrl.get(AppGlobals.Stage.sStage5).newBuilder();
                ApiHelper.addCommonParam(httpBuilder);
                for (String key : getParams1.keySet()) {
                    // Each report key replaces any common parameter of the same name, so report
                    // values win.
                    httpBuilder.removeAllQueryParameters(key);
                    httpBuilder.addQueryParameter(key, getParams1.get(key) == null ? "" : getParams1.get(key));
                }

                httpBuilder.removeAllQueryParameters("ctime");
                httpBuilder.addQueryParameter("ctime", ctime);

                Request.Builder requestBuilder = new Request.Builder()
                        .url(httpBuilder.build());
                if (postParams instanceof Map) {

                    Map<String, String> postParams1 = (Map<String, String>) postParams;
                    FormBody.Builder formBuilder = new FormBody.Builder();
                    for (String key : postParams1.keySet()) {
                        formBuilder.add(key, postParams1.get(key));
                    }
                    requestBuilder.post(formBuilder.build());
                }
                // The signature covers every query parameter after the report keys and ctime are
                // applied, plus every form field, all in one map. A form field with the same name
                // as a query parameter overwrites it there.
                HttpUrl httpUrl = httpBuilder.build();
                Set<String> queryNames = httpUrl.queryParameterNames();
                Map<String, Object> sigParams = new HashMap<>();
                for (String name : queryNames) {
                    sigParams.put(name, httpUrl.queryParameter(name));
                }
                Request request = requestBuilder.build();
                if ("POST".equals(request.method()) && request.body() instanceof FormBody) {
                    int size = ((FormBody) request.body()).size();
                    for (int index = 0; index < size; index++) {
                        sigParams.put(((FormBody) request.body()).name(index), ((FormBody) request.body()).value(index));
                    }
                }
                // sig is added after the map was built, so it is not part of its own input. The
                // request is then rebuilt with the signed URL while keeping the body.
                httpBuilder.addQueryParameter("sig", ApiHelper.getSig(sigParams));
                Request request1 = request.newBuilder().url(httpBuilder.build()).build();

                NetWorkManager.getRetrofit().callFactory().newCall(request1).enqueue(new ReportCallback(this, getParams, postParams, ctime));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    static void retryPending() {
        retryFailed();
    }


    public static void report(Map<String, String> getParams, Map<String, String> postParams) {
        enqueueReport(getParams, postParams, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Synchronized so two replies cannot read and resend the stored list at the same time. Each
     * record goes back through enqueueReport, so long values are moved again and privacy is
     * rechecked.
     */
    private synchronized static void retryFailed() {
        List<ClickRecordTable.ClickRecord> list = AppSourceTracker.getDbHelper().getRecords();
        if (list == null || list.isEmpty()) {
            return;
        }
        LogUtil.debug(" ==== 点击流上报 重新上报失败点击流 " + list.size() + " " + list.toString());
        for (ClickRecordTable.ClickRecord clickRecord : list) {
            enqueueReport(clickRecord.getParams, clickRecord.postParams, clickRecord.ctime);
        }
    }
}
