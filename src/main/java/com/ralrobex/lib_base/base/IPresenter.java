package com.ralrobex.lib_base.base;

/**
 * lib_task 中 Contract 的 Presenter 父接口，与 {@link MvpPresenter} 用法相同，仅保留名字。
 */
public interface IPresenter<V extends MvpView> extends MvpPresenter<V> {
}
