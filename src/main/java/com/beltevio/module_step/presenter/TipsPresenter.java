/*
 * Loads the health tips list by building a plain OkHttp request for WebUrls.getLifeTipsUrl and
 * sending it through the Retrofit instance's call factory, not through the ApiHelper request
 * interface. The Observable subscribes on the io scheduler, TipsCallback completes it from
 * OkHttp's callback thread, and results are observed on the Android main thread, where they go to
 * onTipsLoaded or onTipsError.
 */
package com.beltevio.module_step.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.bean.step.TipsBean;
import com.ralrobex.beltevio_api.a.WebUrls;
import com.ralrobex.beltevio_api.net.NetWorkManager;
import com.beltevio.module_step.mvp.contract.TipsContract;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.Request;

public class TipsPresenter extends BasePresenter<TipsContract.View2> implements TipsContract.Presenter {
    @Override
    public void loadTips() {
        // 直接用 OkHttp 拉取小贴士列表，结果在主线程回调
        addDisposable(Observable.create(new ObservableOnSubscribe<List<TipsBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TipsBean>> emitter) throws Exception {
                try {
                    Request request = new Request.Builder().url(WebUrls.getLifeTipsUrl()).build();
                    // enqueue returns at once and TipsCallback drives the emitter later, so the
                    // surrounding try only covers errors raised while building or enqueuing the
                    // request, such as an invalid URL.
                    NetWorkManager.getRetrofit().callFactory().newCall(request).enqueue(new TipsCallback(TipsPresenter.this, emitter));
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<TipsBean>>() {
            @Override
            public void accept(List<TipsBean> tipsBeans) throws Exception {
                if (view != null) {
                    view.onTipsLoaded(tipsBeans);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The stack trace is printed even when no view is attached to receive the error.
                throwable.printStackTrace();
                if (view != null) {
                    view.onTipsError(throwable);
                }
            }
        }));
    }
}
