package app.ads.adapter;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

/**
 * 广告初始化
 */
class InitRunnable implements Runnable {

    private final AdInitializer initializer;
    private final Context context;
    private final MediationAdSlotValueSet valueSet;

    /**
     * 广告信息
     */
    InitRunnable(AdInitializer initializer, Context rootView, MediationAdSlotValueSet valueSet) {
        this.initializer = initializer;
        this.context = rootView;
        this.valueSet = valueSet;
    }

    @Override
    public void run() {
        // Both steps use the application context rather than the one passed in; a null context
        // throws here.
        this.initializer.init(this.context.getApplicationContext(), this.valueSet);
        ContextUtil.record(InitRunnable.class.getName(), this.context.getApplicationContext());
    }

}
