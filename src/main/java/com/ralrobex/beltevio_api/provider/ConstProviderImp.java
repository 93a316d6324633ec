package com.ralrobex.beltevio_api.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.provider.lib_provider.login.IConstProvider;

/**
 * 常量服务
 */
@Route(path = "/const/provider")
public class ConstProviderImp implements IConstProvider {

    /**
     * Nothing to set up here; the constant service keeps no state of its own.
     */
    @Override
    public void init(Context context) {

    }
}
