/*
 * MVP pair for fetching a doubling record identified by card id, record id and record hash.
 * Results arrive through onRedoubleRecordLoaded, and failures arrive as a message string, not as a
 * throwable.
 */
package com.beltevio.module_welfare.contract;

import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.beltevio_api.bean.welfare.RedoubleRecordBean;

public interface RedoubleContract {

    interface RedoubleView extends MvpView {

        void onRedoubleRecordLoaded(RedoubleRecordBean redoubleRecord);

        void onRedoubleRecordError(String message);

    }

    interface RedoublePresenter extends Presenter<RedoubleView> {

        /**
         * 请求翻倍记录
         *
         * @param cardId     卡片ID
         * @param recordId   卡片记录ID
         * @param recordHash 卡片记录Hash
         */
        void loadRedoubleRecord(String cardId, String recordId, String recordHash);

    }

}
