/*
 * Implements the push provider interface and registers it with ARouter under /um/umservice, so
 * other modules obtain it by that route path rather than by class.
 */
package com.ralrobex.lib_um;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.provider.lib_provider.push.PushProvider;

@Route(path = "/um/umservice")
public class PushProviderImp implements PushProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void setAlias(String value) {
    }


    @Override
    public void addTags(PushProvider.Callback callback, String... strings) {
        if (strings != null && strings.length == 0) {
        }
    }


}
