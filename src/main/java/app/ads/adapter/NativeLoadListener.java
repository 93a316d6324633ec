/*
 * Handles native ad load results like the feed listener, but the first non-null ad is wrapped in a
 * NativeAdHolder and reported at once as a success, along with the adapter's slot set.
 */
package app.ads.adapter;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

class NativeLoadListener implements KsLoadManager.NativeAdListener {

    final KsAdLoader adapter;

    NativeLoadListener(KsAdLoader adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String msg) {
        adapter.loadCallback.notifyAdFailed(code, msg);
    }

    @Override
    public void onNativeAdLoad(@android.support.annotation.G List<KsNativeAd> list) {
        // A null or empty list falls through to a failure with fixed code 80001, while a list of
        // only nulls reports nothing.
        if (list != null && !list.isEmpty()) {
            // only the first non-null ad is used
            for (KsNativeAd ad : list) {
                if (ad != null) {
                    adapter.loadCallback.notifyAdSuccess(adapter.new NativeAdHolder(ad, adapter.context, adapter.slotSet), adapter.slotSet);
                    return;
                }
            }
            return;
        }
        adapter.loadCallback.notifyAdFailed(80001, "load成功，list为空");
    }
}
