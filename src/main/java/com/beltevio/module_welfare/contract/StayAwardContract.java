/*
 * MVP pair for claiming the retention reward: toStayAwardReceive triggers the request, and the
 * view gets either the ToStayAwardBean or the failure as a Throwable.
 */
package com.beltevio.module_welfare.contract;

import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.beltevio_api.bean.welfare.ToStayAwardBean;

public interface StayAwardContract {

    interface StayAwardView extends MvpView {

        void onStayAwardLoaded(ToStayAwardBean bean);

        void onStayAwardError(Throwable e);

    }

    interface StayAwardPresenter extends Presenter<StayAwardView> {

        /**
         * 领取留存奖励
         */
        void toStayAwardReceive();

    }

}
