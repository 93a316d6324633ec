/*
 * Relays feed ad interaction events to the holder's mGMAd caller, each as a call with its own
 * numeric code and no arguments. Clicks, shows and dislikes are forwarded, and the download tip
 * dialog events are ignored.
 */
package app.ads.adapter;

import com.bykv.vk.openvk.api.proto.Caller;
import com.kwad.sdk.api.KsFeedAd;

class FeedInteractionListener implements KsFeedAd.AdInteractionListener {

    final KsAdLoader.FeedAdHolder feedAd;
    final KsAdLoader adapter;

    FeedInteractionListener(KsAdLoader.FeedAdHolder feedAd, KsAdLoader adapter) {
        this.feedAd = feedAd;
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked() {
        Caller mGMAd = feedAd.mGMAd;
        // mGMAd is read again on each event and may be null, in which case that event is dropped.
        if (mGMAd != null) {
            mGMAd.call(1009, null, Void.class);
        }
    }

    @Override
    public void onAdShow() {
        Caller mGMAd = feedAd.mGMAd;
        if (mGMAd != null) {
            mGMAd.call(1008, null, Void.class);
        }
    }

    @Override
    public void onDislikeClicked() {
        Caller mGMAd = feedAd.mGMAd;
        if (mGMAd != null) {
            mGMAd.call(1014, null, Void.class);
        }
    }

    @Override
    public void onDownloadTipsDialogShow() {
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
    }
}
