/*
 * Observable source that asks the remote OAuth "me" endpoint for the unionid belonging to an
 * access token. It only builds the GET request and enqueues it on the Retrofit client's call
 * factory. AuthUnionIdCallback later pushes the result or the error into the same emitter.
 */
package com.ralrobex.lib_base.thirdlogin;

import com.ralrobex.beltevio_api.net.NetWorkManager;
import com.ralrobex.beltevio_api.net.exception.BaseException;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import okhttp3.HttpUrl;
import okhttp3.Request;

class UnionIdFetcher implements ObservableOnSubscribe<String> {

    final ThirdLoginPresenter presenter;
    final String accessToken;

    UnionIdFetcher(ThirdLoginPresenter presenter, String accessToken) {
        this.presenter = presenter;
        this.accessToken = accessToken;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        try {
            // 通过access_token查询unionid
            HttpUrl.Builder httpBuilder = HttpUrl.get("https://graph.qq.com/oauth2.0/me").newBuilder();
            httpBuilder.addQueryParameter("access_token",accessToken);
            httpBuilder.addQueryParameter("unionid","1");
            Request request = new Request.Builder().url(httpBuilder.build()).build();
            NetWorkManager.getRetrofit().callFactory().newCall(request).enqueue(new AuthUnionIdCallback(this,emitter));
        } catch (Exception e) {
            emitter.onError(BaseException.handleException(e));
        }
    }


}
