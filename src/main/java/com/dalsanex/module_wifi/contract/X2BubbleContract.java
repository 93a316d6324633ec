/*
 * Declares the view and presenter for x2 bubbles: requestX2Bubble takes an id, a watched count and
 * a tag, and the view has callbacks for a GetX2BubbleBean and for a failure.
 */
package com.dalsanex.module_wifi.contract;

import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.wifi.GetX2BubbleBean;

public class X2BubbleContract {

    public interface X2BubbleView extends MvpView {
        void onX2BubbleSuccess(GetX2BubbleBean bean);
        void onX2BubbleError(Throwable t);
    }

    public interface X2BubblePresenter extends Presenter<X2BubbleView> {
        void requestX2Bubble(String id, int watchedNum, String tag);
    }
}
