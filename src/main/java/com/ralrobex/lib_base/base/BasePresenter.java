package com.ralrobex.lib_base.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter 基类：持有 view，管理请求产生的 Disposable。
 * <p>
 * view 在 {@link #attachView} 时赋值、{@link #detachView} 时置空，异步回调里需先判空；
 * 通过 {@link #addDisposable} 登记的订阅在 detachView 时统一取消。
 *
 * @param <V> 对应的 MVP view
 */
public class BasePresenter<V extends MvpView> implements Presenter<V> {

    /**
     * 当前绑定的 view，未绑定或已解绑时为 null。
     * public：同包的回调类（如 xxxListener、xxxConsumer）也会直接读取 presenter.view。
     */
    public V view;

    /**
     * One container for the presenter's whole life, reused across attach and detach.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView(V v) {
        this.view = v;
    }

    @Override
    public void detachView(V v) {
        // 只解绑自己绑定的那个 view（v 为 null 时无条件解绑）
        if (v != null && view != null && v != view) {
            return;
        }
        view = null;
        // clear rather than dispose keeps the container usable, so the presenter can be attached
        // again and register new subscriptions.
        disposables.clear();
    }

    /**
     * 登记订阅，view 解绑时统一取消
     */
    protected void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        // A subscription that has already ended is not stored.
        if (disposable.isDisposed()) {
            return;
        }
        disposables.add(disposable);
    }
}
