package com.ralrobex.lib_common.rxbus;

import io.reactivex.functions.Consumer;

/**
 * 事件订阅者：单个事件处理出错不影响后续事件
 */
public abstract class RxBusSubscriber<T> implements Consumer<T> {

    @Override
    public void accept(T t) {
        // Catching here keeps a failing handler from terminating the RxJava subscription.
        try {
            onEvent(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract void onEvent(T t);
}
