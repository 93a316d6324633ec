/*
 * OkHttp callback that feeds an asynchronous tips request into an RxJava emitter. A network
 * failure, or any exception while parsing, ends the stream with onError; otherwise Gson parses the
 * body as a List of TipsBean, which is emitted once and followed by onComplete.
 */
package com.beltevio.module_step.presenter;

import com.google.gson.Gson;

import io.reactivex.ObservableEmitter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class TipsCallback implements Callback {
    final TipsPresenter presenter;

    TipsCallback(TipsPresenter presenter, ObservableEmitter emitter) {
        this.presenter = presenter;
        this.emitter = emitter;
    }

    final ObservableEmitter emitter;

	@Override
	public void onFailure(Call call, IOException e) {
		e.printStackTrace();
		emitter.onError(e);
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		try {
			// The body is parsed whatever the HTTP status; a missing body or text Gson cannot map
			// to the list type throws and is caught below.
			emitter.onNext(new Gson().fromJson(response.body().source().readUtf8(), new TipsListTypeToken(this).getType()));
			emitter.onComplete();
		} catch (Exception e) {
			emitter.onError(e);
		}
	}
}
