// Stand-in for the SN stat SDK's device-info client (com.midevio.stat.oaid.deviceinfo), not served by Maven Central: the shared OkHttp client the tree's ApkDownloader uses.
package com.midevio.stat.oaid.deviceinfo;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientFactory {
    private static volatile OkHttpClient client;

    private HttpClientFactory() {
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (HttpClientFactory.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }
}
