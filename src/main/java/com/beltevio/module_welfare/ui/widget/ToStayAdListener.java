package com.beltevio.module_welfare.ui.widget;

import com.provider.lib_provider.common_ad.listener.AdStatusListener;

/**
 * Ad result for the stay dialog: success claims the award, and failure makes receiveLayout
 * tappable again for another try.
 */
class ToStayAdListener implements AdStatusListener {
    final ToStayDialogActivity activity;

    ToStayAdListener(ToStayDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.presenter.toStayAwardReceive();
    }

    @Override
    public void onError() {
        activity.receiveLayout.setClickable(true);
    }
}
