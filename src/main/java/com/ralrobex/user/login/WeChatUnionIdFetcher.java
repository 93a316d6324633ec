/*
 * Observable source that asks the graph.qq.com oauth2.0/me endpoint for the union id belonging to
 * an access token. On subscribe it builds a GET URL with the access_token and unionid=1 query
 * parameters. It enqueues the request on the Retrofit call factory, and WeChatUnionIdCallback
 * emits the id or an error.
 */
package com.ralrobex.user.login;

import com.ralrobex.beltevio_api.net.NetWorkManager;
import com.ralrobex.beltevio_api.net.exception.BaseException;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import okhttp3.HttpUrl;
import okhttp3.Request;

class WeChatUnionIdFetcher implements ObservableOnSubscribe<String> {
    final ThirdLoginImpl presenter;
    final String accessToken;

    WeChatUnionIdFetcher(ThirdLoginImpl thirdLogin, String accessToken) {
        this.presenter = thirdLogin;
        this.accessToken = accessToken;
    }

    @Override
    public void subscribe(ObservableEmitter<String> observableEmitter) throws Exception {
        try {
            HttpUrl.Builder builder = HttpUrl.get("https://graph.qq.com/oauth2.0/me").newBuilder();
            builder.addQueryParameter("access_token", accessToken);
            builder.addQueryParameter("unionid", "1");
            final Request build = new Request.Builder().url(builder.build()).build();
            NetWorkManager.getRetrofit().callFactory().newCall(build).enqueue(new WeChatUnionIdCallback(this, observableEmitter));

        } catch (Exception e) {
            observableEmitter.onError(BaseException.handleException(e));
        }

    }
}
