/*
 * MVP pair with two independent requests, one unlocking cards and one fetching the ad info tied to
 * unlocking. Each request has its own loaded callback and its own error callback, so a view must
 * implement all four methods.
 */
package com.beltevio.module_welfare.contract;

import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.beltevio_api.bean.welfare.UnlockCardsAdBean;
import com.ralrobex.beltevio_api.bean.welfare.UnlockCardsBean;

public interface UnlockCardsContract {

    interface UnlockCardsView extends MvpView {

        void onUnlockCardsLoaded(UnlockCardsBean bean);

        void onUnlockCardsError(Throwable e);

        void onUnlockCardsAdLoaded(UnlockCardsAdBean ad);

        void onUnlockCardsAdError(Throwable e);

    }

    interface UnlockCardsPresenter extends Presenter<UnlockCardsView> {

        /**
         * 解锁卡片
         */
        void unlockCards();

        /**
         * 请求解锁卡片的广告信息
         */
        void loadUnlockCardsAd();

    }

}
