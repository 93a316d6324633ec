/*
 * Holds the single Retrofit instance and its Request service. Both are built lazily with an
 * OkHttpClient that runs CommonInterceptor and a logging interceptor set to NONE. Loading the
 * class installs a global RxJava error handler that prints undeliverable errors. refreshBaseUrl
 * rebuilds both objects, so a changed sStage4 takes effect for later getRequest calls.
 */
package com.ralrobex.beltevio_api.net;

import com.ralrobex.lib_common.AppGlobals;
import com.ralrobex.lib_common.util.LogUtil;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWorkManager {

    private static Retrofit retrofit;
    private volatile static Request request;

    static {
        // The instance is discarded. Constructing it only serves to set the RxJava error handler,
        // once per class load.
        new NetWorkManager();
    }

    private NetWorkManager() {
        RxJavaPlugins.setErrorHandler(throwable -> {
            throwable.printStackTrace();
            LogUtil.debug(" ======== RxJavaError ======");
        });
    }

    /**
     * Double-checked lazy init. init sets both fields, so whichever getter runs first also
     * prepares the other.
     */
    public static Request getRequest() {
        if (request == null) {
            synchronized (NetWorkManager.class) {
                if (request == null) {
                    init();
                }
            }
        }
        return request;
    }

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (NetWorkManager.class) {
                if (retrofit == null) {
                    init();
                }
            }
        }
        return retrofit;
    }

    private static void init() {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // CommonInterceptor is added before the logging interceptor, so logging sees the signed
        // URL. Read and connect timeouts are 5 seconds each.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new CommonInterceptor())
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .connectTimeout(5000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(interceptor)
                .build();


        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(AppGlobals.Stage.sStage4)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        request = retrofit.create(Request.class);
    }


    /**
     * 刷新交互的baseUrl
     */
    public static void refreshBaseUrl() {
        // Callers holding an earlier Request keep the old base URL; only objects fetched after
        // this call use the new one.
        init();
    }

}
