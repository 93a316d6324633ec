/*
 * Exposes AdInfo.getLabel as a Callable; each call reads the label from the source again.
 */
package app.ads.adapter;

import java.util.concurrent.Callable;

class LabelCallable implements Callable<String> {
    final AdInfo source;

    LabelCallable(AdInfo source) {
        this.source = source;
    }

    public String getLabel() {
        return source.getLabel();
    }

    @Override
    public String call() {
        return getLabel();
    }
}
