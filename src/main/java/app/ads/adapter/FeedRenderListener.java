package app.ads.adapter;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationBaseAdBridge;
import com.kwad.sdk.api.KsFeedAd;

/**
 * 广告渲染回调
 */
class FeedRenderListener implements KsFeedAd.AdRenderListener {

    private final KsNativeLoader.FeedAdHolder outer;

    /**
     * 渲染回调
     */
    FeedRenderListener(KsNativeLoader.FeedAdHolder outer) {
        this.outer = outer;
    }

    @Override
    public void onAdRenderFailed(int code, String msg) {
        // Render failures go to the loader as load failures, with the SDK code and message
        // unchanged.
        this.outer.loader.loaderImpl.notifyAdFailed(code, msg);

    }

    @Override
    public void onAdRenderSuccess(View view) {
        // The stored context may be cleared, so fall back to the rendered view's context.
        Context ctx = (Context) this.outer.loader.contextRef.get();
        if (ctx == null && view != null) {
            ctx = view.getContext();
        }

        // 获取广告视图对象
        KsNativeLoader.FeedAdHolder holder = this.outer;
        KsFeedAd feedAd = holder.feedAd;
        if (feedAd != null && ctx != null) {
            holder.feedView = feedAd.getFeedView(ctx);
        }
        MediationAdLoaderImpl loaderImpl = this.outer.loader.loaderImpl;
        MediationBaseAdBridge bridge = this.outer;
        // Success is reported even when no feed view was built, so feedView may stay null.
        loaderImpl.notifyAdSuccess(bridge, bridge.mGMAd);

    }

}
