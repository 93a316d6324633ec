/*
 * Adapts a BiddingAdHolder to Callable so that calling it returns the holder's current ad-ready
 * status, typed as Object because the Callable is raw.
 */
package ads.mediation.bidding;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.concurrent.Callable;

class AdReadyCallable implements Callable
{
    final BiddingAdManager.BiddingAdHolder delegate;

    AdReadyCallable(BiddingAdManager.BiddingAdHolder delegate)
    {
        this.delegate = delegate;
    }

    public MediationConstant.AdIsReadyStatus getReadyStatus()
    {
        return delegate.getReadyStatus();
    }

    @Override
    public Object call()
    {
        // Each call asks the holder again, so the status is read when the call runs, not when the
        // callable is built.
        return getReadyStatus();
    }
}
