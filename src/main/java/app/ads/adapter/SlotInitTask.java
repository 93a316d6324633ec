/*
 * Runs slot initialization with a captured value set as a deferred task, then initializes
 * ContextUtil.
 */
package app.ads.adapter;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

class SlotInitTask implements Runnable {
    final SlotHost slotHost;
    final MediationAdSlotValueSet valueSet;
    final Context context;

    SlotInitTask(SlotHost slotHost, MediationAdSlotValueSet valueSet, Context context) {
        this.slotHost = slotHost;
        this.valueSet = valueSet;
        this.context = context;
    }

    @Override
    public void run() {
        // The slot is set up before ContextUtil is initialized, and ContextUtil gets the
        // application context rather than the given context, keyed by this class's name.
        slotHost.initSlot(this.valueSet);
        ContextUtil.init(SlotInitTask.class.getName(), this.context.getApplicationContext());
    }
}
