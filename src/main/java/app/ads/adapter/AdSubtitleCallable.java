package app.ads.adapter;

import java.util.concurrent.Callable;

/**
 * Wraps the holder's subtitle lookup so it can run as a Callable.
 */
class AdSubtitleCallable implements Callable {

    private final KsNativeLoader.NativeAdHolder outer;

    /**
     * 广告副标题
     */
    AdSubtitleCallable(KsNativeLoader.NativeAdHolder outer) {
        this.outer = outer;
    }

    public String getSubtitle() {
        return this.outer.getSubtitle();
    }

    @Override
    public Object call() {
        return this.getSubtitle();
    }
}
