/*
 * Sends the two card requests through ApiHelper. Each builds its parameter map (CardParams or
 * CardRecordParams), converts it with getText, subscribes, and passes the subscription to
 * addDisposable in the base presenter.
 */
package com.beltevio.module_welfare.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.module_welfare.contract.CardContract;

public class CardPresenterImpl extends BasePresenter<CardContract.CardView2> implements CardContract.CardPresenter {

    @Override
    public void loadAppCard(String cardId, String cardStyle) {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().appCard(ApiHelper.getText(new CardParams(this, cardId, cardStyle))), appCard -> {
            // A null view drops the result, so a response that arrives after detach is ignored.
            if (view != null) {
                view.onAppCardLoaded(appCard);
            }
        }, e -> {
            if (view != null) {
                view.onAppCardError(e);
            }
        }));
    }

    @Override
    public void loadCardRecord(String cardId, String recordId, String recordHash, String scrapMode) {
        // These callbacks have no null check, so loadCardRecord expects the view to stay attached
        // until the response arrives.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().cardRecord(ApiHelper.getText(new CardRecordParams(this, cardId, recordId, recordHash, scrapMode))), cardRecord -> {
            view.onCardRecordLoaded(cardRecord);
        }, e -> {
            view.onCardRecordError(e);
        }));
    }

}
