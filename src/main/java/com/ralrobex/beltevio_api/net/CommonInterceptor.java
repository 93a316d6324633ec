/*
 * OkHttp interceptor that adds a User-Agent to every request. For requests under sStage4, it adds
 * the common parameters from ApiHelper, signs them, and reports timing and failures. Signed
 * requests are resent up to MAX_RETRY_COUNT extra times when the response is not successful.
 * Requests under sStage5 or sStage6 pass straight through. Any other URL is sent once and reported
 * only on a non-200 status or an IOException. Reports go to the service registered at
 * "/report/reportservice".
 */
package com.ralrobex.beltevio_api.net;

import android.os.SystemClock;

import com.ralrobex.lib_common.AppGlobals;
import com.ralrobex.lib_common.device.AppInfo;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.util.LogUtil;
import com.provider.lib_provider.report.ReportServiceProvider;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

public class CommonInterceptor implements Interceptor {
    /**
     * Counts extra attempts after the first, so a signed request is sent at most three times.
     */
    private static final int MAX_RETRY_COUNT = 2;

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request().newBuilder().addHeader("User-Agent", AppInfo.getUserAgent()).build();

        // A prefix match on the full URL string picks which requests get the common parameters and
        // signature; sStage4 is also the Retrofit base URL set in NetWorkManager.
        if (request.url().url().toString().startsWith(AppGlobals.Stage.sStage4)) {
            okhttp3.Request tempRequest = request.newBuilder().addHeader("Connection", "close").build();
            HttpUrl.Builder urlBuilder = tempRequest.url().newBuilder();
            ApiHelper.addCommonParam(urlBuilder);

            HttpUrl url = urlBuilder.build();
            Set<String> queryParames = url.queryParameterNames();
            Map<String, Object> sigMap = new HashMap<>();
            for (String param : queryParames) {
                sigMap.put(param, url.queryParameter(param));
            }
            // Form fields of a POST body join the signed set. A field named like a query parameter
            // overwrites that query value in sigMap.
            if ("POST".equals(tempRequest.method()) && tempRequest.body() instanceof FormBody) {
                int size = ((FormBody) tempRequest.body()).size();
                for (int index = 0; index < size; index++) {
                    sigMap.put(((FormBody) tempRequest.body()).name(index), ((FormBody) tempRequest.body()).value(index));
                }
            }

            String sig = ApiHelper.getSig(sigMap);
            // The signature goes only into the URL; the body is sent unchanged.
            urlBuilder.addQueryParameter("sig", sig);

            // request and newRequest are the same signed request, and the retries resend it.
            okhttp3.Request newRequest = request = tempRequest.newBuilder().url(urlBuilder.build()).build();
            final String url1 = request.url().toString();

            long now = SystemClock.elapsedRealtime();
            okhttp3.Response response = null;
            ReportServiceProvider reportServiceProvider = (ReportServiceProvider) RouteNavigator.getRouteObject("/report/reportservice");

            try {
                response = chain.proceed(request);

                // 重试次数按单个请求计算
                int retryCount = 0;
                // Only responses outside 2xx trigger a retry. Each failed response is closed
                // before the next attempt so its connection is released. After the last retry, the
                // final response is returned whatever its status.
                while (!response.isSuccessful() && retryCount < MAX_RETRY_COUNT) {
                    retryCount++;
                    response.close();
                    response = chain.proceed(newRequest);
                }

                // lag is measured from before the first attempt to the last response, so retries
                // are included in the reported time.
                long lag = SystemClock.elapsedRealtime() - now;
                LogUtil.debug("\u8bf7\u6c42\u65f6\u95f4" + lag);
                // Any status other than exactly 200 is reported as an error with action "404" and
                // the real code in "http_code". This includes other 2xx codes such as 204. The
                // response is still returned to the caller.
                if (200 != response.code()) {
                    final String code = String.valueOf(response.code());
                    LogUtil.debug(" 0000 " + url1);
                    reportServiceProvider.report(new HashMap<String, String>() {
                        {
                            put("path", "error");
                            put("slot_id", "status_code");
                            put("trace_ids", url1);
                            put("http_code", code);
                            put("lag", String.valueOf(lag));
                            put("action", "404");
                        }
                    });
                } else {
                    reportServiceProvider.report(new HashMap<String, String>() {
                        {
                            put("path", "resp_time");
                            put("trace_ids", url1);
                            put("http_code", "200");
                            put("lag", String.valueOf(lag));
                        }
                    });
                }
            } catch (IOException e) {
                // Network failures such as timeouts are reported with action "408" and rethrown,
                // so the call still fails.
                long lag = SystemClock.elapsedRealtime() - now;
                LogUtil.debug("\u8bf7\u6c42\u65f6\u95f4\u8d85\u65f6" + lag);
                reportServiceProvider.report(new HashMap<String, String>() {
                    {
                        put("path", "error");
                        put("slot_id", "timeout");
                        put("trace_ids", url1);
                        put("lag", String.valueOf(lag));
                        put("action", "408");
                    }
                });
                throw e;
            } catch (Exception e) {
                // Other exceptions are only printed, and response is returned as it stood when the
                // exception occurred.
                e.printStackTrace();
            }
            return response;
        }

        final String url1 = request.url().toString();

        // These two prefixes skip reporting entirely.
        if (url1.startsWith(AppGlobals.Stage.sStage5) || url1.startsWith(AppGlobals.Stage.sStage6)) {
            return chain.proceed(request);
        }

        okhttp3.Response response = null;
        try {
            response = chain.proceed(request);
            // Unsigned requests get no retries and no lag field in their reports.
            if (200 != response.code()) {
                final String code = String.valueOf(response.code());
                LogUtil.debug(" 0000 " + request.url().toString());
                ReportServiceProvider reportServiceProvider = (ReportServiceProvider) RouteNavigator.getRouteObject("/report/reportservice");
                reportServiceProvider.report(new HashMap<String, String>() {
                    {
                        put("path", "error");
                        put("slot_id", "status_code");
                        put("trace_ids", url1);
                        put("http_code", code);
                        put("action", "404");
                    }
                });
            }
        } catch (IOException e) {
            ReportServiceProvider reportServiceProvider = (ReportServiceProvider) RouteNavigator.getRouteObject("/report/reportservice");
            reportServiceProvider.report(new HashMap<String, String>() {
                {
                    put("path", "error");
                    put("slot_id", "timeout");
                    put("trace_ids", url1);
                    put("action", "408");
                }
            });
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
