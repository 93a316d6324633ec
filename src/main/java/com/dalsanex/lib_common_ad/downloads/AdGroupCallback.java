/*
 * Receives the outcome of an ad group request: the parsed bean or the error.
 */
package com.dalsanex.lib_common_ad.downloads;

import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;

public interface AdGroupCallback {
    void onError(Throwable msg);
    void onSuccess(AdGroupBean adGroupBean);
}
