/*
 * Captures every argument of a render call so that AdInfo.renderViews can run later as a Runnable.
 */
package app.ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;

import java.util.List;

class BridgeRenderTask implements Runnable {
    final AdInfo host;
    final Activity activity;
    final ViewGroup container;
    final List views;
    final List clickViews;
    final Bridge bridge;

    BridgeRenderTask(AdInfo host, Activity activity, ViewGroup container, List views, List clickViews, Bridge bridge) {
        this.host = host;
        this.activity = activity;
        this.container = container;
        this.views = views;
        this.clickViews = clickViews;
        this.bridge = bridge;
    }

    @Override
    public void run() {
        // The bridge is converted only when the task runs, not when it is created, so conversion
        // happens on whichever thread executes the task.
        this.host.renderViews(this.activity, this.container, this.views, this.clickViews, BridgeConverter.convert(this.bridge));
    }
}
