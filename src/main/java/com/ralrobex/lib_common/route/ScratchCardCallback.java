/*
 * Navigation callback for the scratch card routes; it only writes a debug log when the target
 * screen is reached.
 */
package com.ralrobex.lib_common.route;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.ralrobex.lib_common.util.LogUtil;

class ScratchCardCallback extends NavCallback {
    @Override
    public void onArrival(Postcard postcard) {
        LogUtil.debug("toScratchCardActivity:onArrival");
    }
}
