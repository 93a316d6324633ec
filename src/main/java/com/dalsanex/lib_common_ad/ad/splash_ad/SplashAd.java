package com.dalsanex.lib_common_ad.ad.splash_ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.events.BaseAd;
import com.provider.lib_provider.common_ad.listener.AdLifecycleListener;

import java.util.Map;

/**
 * 开屏广告基类：加载、展示、关闭的上报走 BaseAd，结果回调给 AdLifecycleListener
 */
public abstract class SplashAd extends BaseAd {

    /**
     * 想知道开屏是否取自预加载缓存的监听（AdLifecycleListener 之外的可选回调）
     */
    public interface CacheListener {
        /**
         * fromCache is true when the splash was served from the preload cache.
         */
        void onCacheResult(boolean fromCache);
    }

    private AdLifecycleListener lifecycleListener;

    public SplashAd(AdGroupBean.AdConfig config) {
        super(config, "splash");
    }

    public void setListener(AdLifecycleListener listener) {
        this.lifecycleListener = listener;
    }

    /**
     * 加载并展示开屏
     *
     * @param skipContainer 跳过按钮，可为 null
     */
    public void show(Activity activity, ViewGroup container, View skipContainer) {
        // The request is reported here on every show call, before the subclass starts loading.
        onAdRequest(null);
        showSplash(activity, container, skipContainer);
    }

    public abstract void showSplash(Activity activity, ViewGroup container, View skipContainer);

    /**
     * 开屏在 show 时才加载
     */
    @Override
    public void loadAd(Activity activity) {
    }

    @Override
    public void showAd(Activity activity) {
        // Without a container, the splash goes into the content root with no skip button.
        show(activity, (ViewGroup) activity.findViewById(android.R.id.content), null);
    }

    /**
     * The extras are not used here. Only a listener that also implements CacheListener is told.
     */
    protected void onCacheResult(boolean fromCache, Map<String, String> extras) {
        if (lifecycleListener instanceof CacheListener) {
            ((CacheListener) lifecycleListener).onCacheResult(fromCache);
        }
    }

    protected void onLoadSuccess(Map<String, String> extras) {
        onAdLoaded(null, extras);
        if (lifecycleListener != null) {
            lifecycleListener.onLoaded();
        }
    }

    /**
     * @param rendered true：加载成功后渲染失败
     */
    protected void onLoadFail(boolean rendered, String msg, Map<String, String> extras) {
        // This is read before onAdError runs. The listener hears onError only if the ad had
        // neither failed nor closed before this call.
        boolean first = !isError() && !isClosed();
        onAdError(rendered, msg, extras);
        if (first && lifecycleListener != null) {
            lifecycleListener.onError();
        }
    }

    @Override
    public void onAdShow(Map<String, String> extras) {
        super.onAdShow(extras);
        if (lifecycleListener != null) {
            lifecycleListener.onSuccess();
        }
    }

    protected void onAdClose(Map<String, String> extras) {
        // The close is always reported as valid, and then onDismissed is called.
        onAdClose(true, extras);
        if (lifecycleListener != null) {
            lifecycleListener.onDismissed();
        }
    }
}
