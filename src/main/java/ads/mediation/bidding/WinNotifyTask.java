/*
 * Runnable that sends a win notification with the holder's cpm cast to int. A fractional cpm such
 * as 12.9 is truncated to 12.
 */
package ads.mediation.bidding;

class WinNotifyTask implements Runnable
{
    final BiddingAdManager.BiddingAdHolder delegate;

    WinNotifyTask(BiddingAdManager.BiddingAdHolder delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public void run()
    {
        delegate.adWrapper.sendWinNotification((int) delegate.getCpm());
    }
}
