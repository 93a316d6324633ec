/*
 * Pairs a card view with a presenter that makes two separate requests: one loads a card by id and
 * style, the other loads a card record by id, record id and hash.
 */
package com.beltevio.module_welfare.contract;

import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.beltevio_api.bean.AppCardBean;
import com.ralrobex.beltevio_api.bean.CardRecordBean;

public interface CardContract {

    /**
     * Each of the two requests has its own success callback and its own error callback, so an
     * implementing view must handle all four.
     */
    interface CardView2 extends MvpView {

        void onAppCardLoaded(AppCardBean appCard);

        void onAppCardError(Throwable e);

        void onCardRecordLoaded(CardRecordBean cardRecord);

        void onCardRecordError(Throwable e);

    }

    interface CardPresenter extends Presenter<CardView2> {

        /**
         * 请求卡片
         */
        void loadAppCard(String cardId, String cardStyle);

        /**
         * 加载卡片记录
         *
         * @param cardId     卡片ID
         * @param recordId   卡片记录ID
         * @param recordHash 卡片记录Hash
         * @param scrapMode  刮卡方式，为空时按 "0" 提交
         */
        void loadCardRecord(String cardId, String recordId, String recordHash, String scrapMode);

    }

}
