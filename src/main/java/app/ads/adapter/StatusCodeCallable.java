/*
 * Exposes AdInfo.getStatusCode as a Callable; each call reads the current status code from the
 * source again.
 */
package app.ads.adapter;

import java.util.concurrent.Callable;

class StatusCodeCallable implements Callable<Integer> {
    final AdInfo source;

    StatusCodeCallable(AdInfo source) {
        this.source = source;
    }

    public Integer getCode() {
        return source.getStatusCode();
    }

    @Override
    public Integer call() {
        return getCode();
    }
}
