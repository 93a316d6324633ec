package app.ads.adapter;

/**
 * 开始
 */
class StartRunnable implements Runnable {

    private final KsNativeLoader.NativeAdHolder outer;

    /**
     * 开始
     */
    StartRunnable(KsNativeLoader.NativeAdHolder outer) {
        this.outer = outer;
    }

    /**
     * Lets the holder's start be posted and run as a task.
     */
    @Override
    public void run() {
        this.outer.start();
    }

}
