/*
 * Runnable that calls render on the wrapped feed ad holder when executed.
 */
package app.ads.adapter;

class FeedAdRenderTask implements Runnable {

    final KsAdLoader.FeedAdHolder feedAd;

    FeedAdRenderTask(KsAdLoader.FeedAdHolder feedAd) {
        this.feedAd = feedAd;
    }

    @Override
    public void run() {
        feedAd.render();
    }
}
