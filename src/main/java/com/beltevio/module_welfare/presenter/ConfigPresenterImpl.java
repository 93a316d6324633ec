/*
 * Loads configuration in two steps. The API's requestConfig call returns a bean, and its
 * recentRecordNew URL and timestamp build a second plain HTTP request. flatMap turns each first
 * response into an Observable that enqueues that call on the Retrofit call factory and hands the
 * emitter to ConfigResponseCallback, which parses the reply and emits the DataBean or the error.
 * The chain subscribes on the io scheduler and is observed on the main thread, where the view is
 * checked for null before use.
 */
package com.beltevio.module_welfare.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.bean.DataBean;
import com.ralrobex.beltevio_api.bean.RequestConfigBean;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.beltevio_api.net.NetWorkManager;
import com.ralrobex.beltevio_api.net.Response;
import com.beltevio.module_welfare.contract.ConfigContract;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Request;

public class ConfigPresenterImpl extends BasePresenter<ConfigContract.ConfigView> implements ConfigContract.ConfigPresenter {

    @Override
    public void requestConfig() {
        Observable<Response<RequestConfigBean>> ob = ApiHelper.getRequest().requestConfig();
        // 先取配置，再请求配置中的 recentRecordNew 地址得到数据
        Disposable disposable = ob.flatMap(new Function<Response<RequestConfigBean>, ObservableSource<DataBean>>() {
            @Override
            public ObservableSource<DataBean> apply(Response<RequestConfigBean> beanResponse) throws Exception {
                return Observable.create(new ObservableOnSubscribe<DataBean>() {
                    @Override
                    public void subscribe(ObservableEmitter<DataBean> emitter) throws Exception {
                        try {
                            // The timestamp is added as a t query parameter, so URL u with
                            // timestamp 17 becomes u + "?t=17". A null data bean or an invalid URL
                            // throws here, and the catch sends that to onError.
                            Request request = new Request.Builder().url(beanResponse.getData().recentRecordNew + "?t=" + beanResponse.getData().timestamp).build();
                            // enqueue runs the call asynchronously, so subscribe returns at once
                            // and the stream stays open until the callback emits.
                            NetWorkManager.getRetrofit().callFactory().newCall(request).enqueue(new ConfigResponseCallback(ConfigPresenterImpl.this, emitter));
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }
                });
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (view != null) {
                        view.onConfigLoaded(bean);
                    }
                }, e->{
                    // Failures from either request or from parsing end here; the stack trace is
                    // printed, and the view, if attached, gets the throwable.
                    e.printStackTrace();
                    if (view != null) {
                        view.onConfigError(e);
                    }
                });
        // The Disposable is handed to the base presenter; once disposed, neither subscriber
        // callback reaches the view.
        addDisposable(disposable);
    }
}
