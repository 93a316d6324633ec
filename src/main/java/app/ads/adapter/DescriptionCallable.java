/*
 * Exposes the AdInfo description as a Callable; call delegates to getDescription, which reads the
 * source again on every invocation.
 */
package app.ads.adapter;

import java.util.concurrent.Callable;

class DescriptionCallable implements Callable<String> {
    final AdInfo source;

    DescriptionCallable(AdInfo source) {
        this.source = source;
    }

    public String getDescription() {
        return source.getDescription();
    }

    @Override
    public String call() {
        return getDescription();
    }
}
