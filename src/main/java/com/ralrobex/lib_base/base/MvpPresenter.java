package com.ralrobex.lib_base.base;

/**
 * 各业务 Contract 中 Presenter 接口的父接口（module_main、module_step、module_wallet 等使用）。
 * 与 {@link Presenter} 完全相同：只是给 Contract 一个统一的名字，具体实现继承 {@link BasePresenter}。
 */
public interface MvpPresenter<V extends MvpView> extends Presenter<V> {
}
