/*
 * Declares a list-and-claim flow: the presenter loads the list or claims a reward, and the view
 * must handle all four results itself, since none has a default body.
 */
package com.beltevio.lib_task.contract;

import com.ralrobex.lib_base.base.IPresenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.DDZListBean;
import com.ralrobex.beltevio_api.bean.ReceiveTaskRewardBean;

public interface DDZContract {
    interface View extends MvpView {
        void ddzListSuccess(DDZListBean ddzListBean);
        void ddzListError(String msg);

        void receiveTaskRewardSuccess(ReceiveTaskRewardBean receiveTaskRewardBean);
        void receiveTaskRewardError(String msg);
    }
    interface Presenter extends IPresenter<View> {
        void ddzList();
        void receiveTaskReward(String id, String twice);
    }
}
