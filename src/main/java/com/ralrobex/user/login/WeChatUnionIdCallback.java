/*
 * OkHttp callback that parses the union-id response for WeChatUnionIdFetcher and feeds the
 * emitter. A 200 response has its spaces and newlines stripped. The text between the first "(" and
 * the first ")" is then parsed as JSON, and its unionid string is emitted. A parsing problem or a
 * non-200 status becomes an ApiException, and a network failure goes through BaseException.
 */
package com.ralrobex.user.login;

import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.user.R;
import com.ralrobex.beltevio_api.net.exception.ApiException;
import com.ralrobex.beltevio_api.net.exception.BaseException;

import io.reactivex.ObservableEmitter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

class WeChatUnionIdCallback implements Callback {
    final WeChatUnionIdFetcher presenter;
    final ObservableEmitter emitter;

    WeChatUnionIdCallback(WeChatUnionIdFetcher weChatUnionIdFetcher, ObservableEmitter observableEmitter) {
        this.presenter = weChatUnionIdFetcher;
        this.emitter = observableEmitter;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        iOException.printStackTrace();
        emitter.onError(BaseException.handleException(iOException));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.code() == 200) {
            try {
                final String body = response.body().string().replace(" ", "").replace("\n", "");
                LogUtil.debug(" ---- body " + body);
                //剥离多余的json字符，形成规范的json
                String json = body.substring(body.indexOf("(") + 1, body.indexOf(")"));
                final JSONObject jsonObject = new JSONObject(json);
                final String unionId = jsonObject.getString("unionid");
                // The emitter receives onNext without onComplete, and the subscriber in
                // ThirdLoginImpl acts on that value.
                emitter.onNext(unionId);
            } catch (Exception e) {
                emitter.onError(new ApiException(1000, AppHolder.getApplication().getString(R.string.failed_authorization)));
            }
        } else {
            emitter.onError(new ApiException(1001, AppHolder.getApplication().getString(R.string.service_error)));
        }
    }
}
