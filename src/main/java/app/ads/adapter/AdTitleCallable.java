package app.ads.adapter;

import java.util.concurrent.Callable;

/**
 * Wraps the feed holder's title lookup so it can run as a Callable.
 */
class AdTitleCallable implements Callable {
    private final KsNativeLoader.FeedAdHolder outer;


    /**
     * 获取广告标题描述
     */
    AdTitleCallable(KsNativeLoader.FeedAdHolder outer) {
        this.outer = outer;
    }

    public String getTitle() {
        return this.outer.getTitle();
    }

    @Override
    public Object call() {
        return this.getTitle();
    }
}
