/*
 * Handles feed ad load results. An error or an empty list reports failure through the adapter's
 * load callback; otherwise the first non-null ad is wrapped in a FeedAdHolder and started.
 */
package app.ads.adapter;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

class FeedLoadListener implements KsLoadManager.FeedAdListener {

    final KsAdLoader adapter;

    FeedLoadListener(KsAdLoader adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String msg) {
        adapter.loadCallback.notifyAdFailed(code, msg);
    }

    @Override
    public void onFeedAdLoad(@android.support.annotation.G List<KsFeedAd> list) {
        if (list != null && !list.isEmpty()) {
            // only the first non-null ad is used
            for (KsFeedAd ad : list) {
                if (ad != null) {
                    adapter.new FeedAdHolder(ad, adapter.context, adapter.slotSet).start();
                    return;
                }
            }
            // If every entry is null, the loop ends here and nothing is reported to the callback.
            return;
        }
        adapter.loadCallback.notifyAdFailed(80001, "load成功，list为空");
    }
}
