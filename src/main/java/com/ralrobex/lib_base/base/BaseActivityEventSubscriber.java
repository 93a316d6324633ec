/*
 * Bridges the event bus to an activity: each RxEvent delivered to onEvent is unpacked into its id
 * and payload and passed to the owning BaseActivity's onRxEvent.
 */
package com.ralrobex.lib_base.base;

import com.ralrobex.lib_common.rxbus.RxBusSubscriber;
import com.ralrobex.lib_common.rxbus.RxEvent;

class BaseActivityEventSubscriber extends RxBusSubscriber<RxEvent> {

    final BaseActivity activity;

    BaseActivityEventSubscriber(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected void onEvent(RxEvent rxEvent) {
        activity.onRxEvent(rxEvent.getEventId(), rxEvent.getObject());
    }
}
