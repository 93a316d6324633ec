/*
 * Runnable that destroys the holder's ad wrapper, and does nothing when no wrapper has been set.
 */
package ads.mediation.bidding;

class DestroyTask implements Runnable
{
    final BiddingAdManager.BiddingAdHolder delegate;

    DestroyTask(BiddingAdManager.BiddingAdHolder delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public void run()
    {
        if (delegate.adWrapper != null) {
            delegate.adWrapper.destroy();
        }
    }
}
