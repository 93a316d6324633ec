/*
 * Wraps the raw data returned by an ad load as a JSON string under the single key msg.
 */
package com.dalsanex.lib_common_ad.events;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * 广告加载返回的原始数据
 */
class AdDataEvent extends HashMap<String, Object> {

    final BaseAd ad;
    final Object data;


    AdDataEvent(BaseAd ad, Object data) {
        this.ad = ad;
        this.data = data;

        put("msg", new Gson().toJson(data));
    }
}
