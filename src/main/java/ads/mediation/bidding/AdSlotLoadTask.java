/*
 * Runnable that asks a MediationAdapter to load an ad for one slot, then reports this task's class
 * name with the context.
 */
package ads.mediation.bidding;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

class AdSlotLoadTask implements Runnable
{
    final MediationAdapter adapter;
    final Context context;
    final MediationAdSlotValueSet slotValueSet;

    AdSlotLoadTask(MediationAdapter adapter, Context context, MediationAdSlotValueSet slotValueSet)
    {
        this.adapter = adapter;
        this.context = context;
        this.slotValueSet = slotValueSet;
    }

    @Override
    public void run()
    {
        adapter.loadAd(context, slotValueSet);
        // The report runs only after loadAd returns normally. If loadAd throws, the report is
        // skipped.
        Reporter.report(AdSlotLoadTask.class.getName(), context);
    }
}
