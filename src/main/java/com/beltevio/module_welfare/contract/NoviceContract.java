/*
 * MVP pair for the newcomer reward: noviceAward reports to the view as success or as an error
 * message, while passNoviceGuide has no view callback at all.
 */
package com.beltevio.module_welfare.contract;

import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_base.base.Presenter;

public interface NoviceContract {

    interface NoviceView extends MvpView {

        void onNoviceAwardSuccess();

        void onNoviceAwardError(String message);

    }

    interface NovicePresenter extends Presenter<NoviceView>{

        /**
         * 领取新手奖励
         */
        void noviceAward();

        /**
         * 新手引导上报
         */
        void passNoviceGuide();

    }

}
