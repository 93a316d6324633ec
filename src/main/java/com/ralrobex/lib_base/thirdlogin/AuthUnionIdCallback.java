/*
 * OkHttp callback for the unionid lookup started by UnionIdFetcher; it turns the HTTP outcome into
 * a value or an error on the fetcher's emitter. Transport failures and non-200 codes become
 * errors. A 200 body is cut out of its callback(...) wrapper and parsed as JSON, and its "unionid"
 * string is emitted.
 */
package com.ralrobex.lib_base.thirdlogin;

import com.ralrobex.lib_base.R;
import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.beltevio_api.net.exception.ApiException;
import com.ralrobex.beltevio_api.net.exception.BaseException;

import io.reactivex.ObservableEmitter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

class AuthUnionIdCallback implements Callback {

    final UnionIdFetcher subscriber;
    final ObservableEmitter emitter;

    AuthUnionIdCallback(UnionIdFetcher subscriber, ObservableEmitter emitter) {
        this.subscriber = subscriber;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        emitter.onError(BaseException.handleException(e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.code() == 200) {
            try {
                String res = response.body().string();
                // Spaces and newlines are stripped first so the wrapper can be cut by index, so
                // `callback( {"unionid":"u1"} );` leaves `{"unionid":"u1"}`.
                res = res.replace(" ", "");
                res = res.replace("\n", "");
                LogUtil.debug(" ---- body " + res);
                // 响应形如 callback(...)，取括号内的JSON
                res = res.substring(res.indexOf("(") + 1, res.indexOf(")"));
                JSONObject jsonObject = new JSONObject(res);
                String unionId = jsonObject.getString("unionid");
                emitter.onNext(unionId);
            } catch (Exception e) {
                emitter.onError(new ApiException(1000, BaseApplication.getInstance().getString(R.string.failed_authorization)));
            }
        } else {
            emitter.onError(new ApiException(1001, BaseApplication.getInstance().getString(R.string.service_error)));
        }
    }
}
