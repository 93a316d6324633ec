package com.ralrobex.beltevio_api.net;

import com.ralrobex.lib_common.AppGlobals;
import com.ralrobex.lib_common.util.LogUtil;

import h.H;
import h.a.a.h_2;
import h.b.a.a_2;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class NetWorkManager {

    private static H retrofit;
    private volatile static Request request;

    private NetWorkManager() {
        RxJavaPlugins.setErrorHandler(throwable -> {
            throwable.printStackTrace();
            LogUtil.debug(" ======== RxJavaError ======");
        });
    }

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

    public static H getRetrofit() {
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

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new CommonInterceptor())
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .connectTimeout(5000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(interceptor)
                .build();


        retrofit = new H.a_2()
                .a(okHttpClient)
                .a(AppGlobals.Stage.sStage4)
                .a(h_2.a())
                .a(a_2.a())
                .a();

        request = retrofit.a(Request.class);
    }


    /**
     * 刷新交互的baseUrl
     */
    public static void refreshBaseUrl() {
        init();
    }

}
