/*
 * MVP contract for sharing: the presenter's share(type) request reports back to the view through
 * either a success bean or an error message.
 */
package com.ralrobex.lib_base.share;

import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.ShareBean;

public interface ShareContract {
    interface Presenter extends com.ralrobex.lib_base.base.Presenter<View> {
        void share(String type);
    }

    interface View extends MvpView {

        void onShareSuccess(ShareBean bean);

        void onShareError(String msg);

    }
}
