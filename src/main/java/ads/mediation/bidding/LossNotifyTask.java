/*
 * Runnable that sends a loss notification through the holder's ad wrapper with the given price, so
 * adWrapper must be set before it runs.
 */
package ads.mediation.bidding;

class LossNotifyTask implements Runnable
{
    final BiddingAdManager.BiddingAdHolder delegate;
    final int price;

    LossNotifyTask(BiddingAdManager.BiddingAdHolder delegate, int price)
    {
        this.delegate = delegate;
        this.price = price;
    }

    @Override
    public void run()
    {
        // This fixed zero is passed as the first argument, ahead of the price. The third argument
        // is null.
        int i = 0;

        delegate.adWrapper.sendLossNotification(i, price, null);
    }
}
