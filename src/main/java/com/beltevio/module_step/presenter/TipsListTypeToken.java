/*
 * Captures the generic type List<TipsBean> through TypeToken subclassing so that getType() gives
 * Gson the parameterized list type.
 */
package com.beltevio.module_step.presenter;

import com.google.gson.reflect.TypeToken;
import com.ralrobex.beltevio_api.bean.step.TipsBean;

import java.util.List;

class TipsListTypeToken extends TypeToken<List<TipsBean>> {
    final TipsCallback callback;

    TipsListTypeToken(TipsCallback callback) {
        super();
        this.callback = callback;
    }
}
