/*
 * Runs two independent requests, one unlocking cards and one fetching the unlock ad info. Each is
 * subscribed through ApiHelper and registered with addDisposable, and the results go to separate
 * view callbacks. Both paths skip a null view.
 */
package com.beltevio.module_welfare.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.module_welfare.contract.UnlockCardsContract;

public class UnlockCardsPresenterImpl extends BasePresenter<UnlockCardsContract.UnlockCardsView> implements UnlockCardsContract.UnlockCardsPresenter {

    @Override
    public void unlockCards() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().unlockCards(), bean -> {
            if (view != null) {
                view.onUnlockCardsLoaded(bean);
            }
        }, e -> {
            if (view != null) {
                view.onUnlockCardsError(e);
            }
        }));
    }

    @Override
    public void loadUnlockCardsAd() {
        // Independent of unlockCards: calling both starts two subscriptions, and nothing here
        // orders their responses.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().unlockCardsAd(), bean -> {
            if (view != null) {
                view.onUnlockCardsAdLoaded(bean);
            }
        }, e -> {
            if (view != null) {
                view.onUnlockCardsAdError(e);
            }
        }));
    }

}
