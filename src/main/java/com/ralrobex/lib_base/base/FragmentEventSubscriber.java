/*
 * Passes each RxBus event to the fragment's onRxEvent as an id and a payload, for subscriptions
 * made in BaseFragment.subscribeEvents.
 */
package com.ralrobex.lib_base.base;

import com.ralrobex.lib_common.rxbus.RxBusSubscriber;
import com.ralrobex.lib_common.rxbus.RxEvent;

class FragmentEventSubscriber extends RxBusSubscriber<RxEvent> {

    final BaseFragment fragment;

    FragmentEventSubscriber(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onEvent(RxEvent rxEvent) {
        fragment.onRxEvent(rxEvent.getEventId(), rxEvent.getObject());
    }
}
