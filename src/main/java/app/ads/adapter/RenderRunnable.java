package app.ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;

import java.util.List;

//广告渲染
class RenderRunnable implements Runnable {

    /**
     * Holds every render argument so the render can run later on whichever thread executes this
     * task.
     */
    private final KsNativeLoader.NativeAdHolder owner;
    private final Activity activity;
    private final ViewGroup container;
    private final List viewList;
    private final List extraList;
    private final Bridge bridge;

    /**
     * 广告渲染
     */
    RenderRunnable(KsNativeLoader.NativeAdHolder owner, Activity activity, ViewGroup container, List viewList, List extraList, Bridge bridge) {
        this.owner = owner;
        this.activity = activity;
        this.container = container;
        this.viewList = viewList;
        this.extraList = extraList;
        this.bridge = bridge;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // The bridge is converted first; the view lists pass through as raw types, hence the
        // unchecked suppression.
        this.owner.render(this.activity, this.container, this.viewList, this.extraList, BridgeConverter.convert(this.bridge));
    }
}
