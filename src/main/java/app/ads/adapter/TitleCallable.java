/*
 * Exposes a media target's title as a Callable; call delegates to getTitle, reading the title anew
 * on each invocation.
 */
package app.ads.adapter;

import java.util.concurrent.Callable;

class TitleCallable implements Callable<String> {
    final MediaHolder.MediaTarget source;

    TitleCallable(MediaHolder.MediaTarget source) {
        this.source = source;
    }

    public String getTitle() {
        return source.getTitle();
    }

    @Override
    public String call() {
        return getTitle();
    }
}
