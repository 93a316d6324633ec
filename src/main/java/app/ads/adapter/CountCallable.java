/*
 * Exposes AdInfo.getCount as a Callable, reading the count each time call runs rather than at
 * construction.
 */
package app.ads.adapter;

import java.util.concurrent.Callable;

class CountCallable implements Callable<Integer> {
    final AdInfo source;

    CountCallable(AdInfo source) {
        this.source = source;
    }

    public Integer getCount() {
        return source.getCount();
    }

    @Override
    public Integer call() {
        return getCount();
    }
}
