/*
 * Runnable that starts an ad load on the adapter, then passes this class name and the context to
 * ContextUtil.track.
 */
package app.ads.adapter;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

class LoadAdTask implements Runnable {

    final KsAdLoader adapter;
    final Context context;
    final MediationAdSlotValueSet slotSet;

    LoadAdTask(KsAdLoader adapter, Context context, MediationAdSlotValueSet valueSet) {
        this.adapter = adapter;
        this.context = context;
        this.slotSet = valueSet;
    }

    @Override
    public void run() {
        // The application context is used for both the load and the tracking, not the context that
        // was passed in.
        adapter.loadAd(context.getApplicationContext(), slotSet);
        ContextUtil.track(LoadAdTask.class.getName(), context.getApplicationContext());
    }
}
