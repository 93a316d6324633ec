/*
 * Defers rendering by holding a slot renderer and its target container, calling render on that
 * container when the Runnable runs.
 */
package app.ads.adapter;

import android.view.ViewGroup;

class ViewRenderTask implements Runnable {
    final SlotHost.SlotRenderer host;
    final ViewGroup container;

    ViewRenderTask(SlotHost.SlotRenderer host, ViewGroup container) {
        this.host = host;
        this.container = container;
    }

    @Override
    public void run() {
        host.render(container);
    }
}
