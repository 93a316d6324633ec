/*
 * MVP presenter contract that binds a view of type V.
 */
package com.ralrobex.lib_base.base;

/**
 * mvp中的Presenter接口
 */

public interface Presenter<V extends MvpView> {
    void attachView(V v);

    void detachView(V v);
}
