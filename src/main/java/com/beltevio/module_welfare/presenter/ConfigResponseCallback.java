/*
 * OkHttp callback that completes the emitter created in ConfigPresenterImpl.requestConfig. A
 * network failure becomes onError. A response body is read as UTF-8 JSON, and its "data" field is
 * deserialized with Gson into a DataBean, emitted once and followed by onComplete.
 */
package com.beltevio.module_welfare.presenter;

import com.google.gson.Gson;
import com.ralrobex.beltevio_api.bean.DataBean;

import io.reactivex.ObservableEmitter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

class ConfigResponseCallback implements Callback {
    final ConfigPresenterImpl presenter;
    final ObservableEmitter emitter;

    ConfigResponseCallback(ConfigPresenterImpl presenter, ObservableEmitter emitter) {
        this.presenter = presenter;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        // In RxJava 2 an error sent to a disposed emitter goes to the global error handler, so it
        // is dropped here.
        if (!emitter.isDisposed()) {
            emitter.onError(e);
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            String jsonStr = response.body().source().readUtf8();
            JSONObject object = new JSONObject(jsonStr);
            // getString requires a "data" key, and a missing key throws a JSONException that the
            // catch turns into onError. Whether the field holds an object or a string, it is
            // handed to Gson as text.
            String data = object.getString("data");
            Gson gson = new Gson();
            DataBean dataBean = gson.fromJson(data, DataBean.class);
            emitter.onNext(dataBean);
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
