/*
 * Defines the pairing between task requests and their result callbacks: each Presenter method
 * issues one request, and the matching View callback receives either the parsed bean or an error
 * message. Every View callback has a default body, so a screen implements only the results it
 * cares about; the rest log or do nothing.
 */
package com.beltevio.lib_task.contract;

import com.ralrobex.lib_base.base.IPresenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.beltevio_api.bean.AppTaskBean;
import com.ralrobex.beltevio_api.bean.GameTaskBean;
import com.ralrobex.beltevio_api.bean.ReceiveTaskRewardBean;

public interface AppTaskContract {
    interface View extends MvpView {

        /**
         * The four app-task and reward defaults write a debug log line, so an unhandled result
         * still leaves a trace; the game, progress and redouble defaults below are silent.
         */
        default void appTaskSuccess(AppTaskBean appTaskBean) {
            LogUtil.debug("app task success");
        }

        default void appTaskError(String error) {
            LogUtil.debug("app task error " + error);
        }

        default void receiveTaskRewardSuccess(ReceiveTaskRewardBean receiveTaskRewardBean) {
            LogUtil.debug("receiver task reward success");
        }

        default void receiveTaskRewardError(String error) {
            LogUtil.debug("receive task reward error " + error);
        }

        default void gameTaskSuccess(GameTaskBean gameTaskBean){}

        default void gameTaskError(String error){}

        default void gameTaskCompleteSuccess(BaseBean success){}

        default void gameTaskCompleteError(String error){}

        default void progressRewardSuccess(BaseBean success) {}
        default void progressRewardError(String error) {}

        default void redoubleAwardSuccess(BaseBean success) {}
        default void redoubleAwardError(String error) {}

    }

    interface Presenter extends IPresenter<View> {
        void appTask();

        void receiveTaskReward(String id);

        void gameTask();

        void gameTaskComplete(String taskId);

        void progressAward(String i);

        void redoubleAward(String taskId);
    }
}
