/*
 * Loads one template feed ad from the SDK, sized to the container's width in dp, renders it and
 * puts the rendered view into the container. Along the way it forwards the load, show, click,
 * render-failure and dislike events to the AttachAd callbacks. All of this work runs inside a
 * Runnable posted to the container. The ad is held in nativeAd, which is shared by the dislike
 * callback, an Activity ON_DESTROY observer and the container's detach listener. Whichever of
 * these runs first destroys the ad and clears the field, and their null checks turn the later ones
 * into no-ops.
 */
package com.dalsanex.lib_common_ad.ad.attach_ad;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.ScreenUtil;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.downloads.AdDownloadListener;

import java.util.List;

public class TTNativeExpressAttachAd extends AttachAd {

    /**
     * Holds the one ad from the latest load; it is null before a load succeeds and after any of
     * the three cleanup paths has destroyed it.
     */
    private TTNativeExpressAd nativeAd;

    public TTNativeExpressAttachAd(AdGroupBean.AdConfig config) {
        super(config);
    }

    @Override
    public void showAd(Activity activity, ViewGroup container) {
        // Posting defers the size read to a later turn of the UI thread's queue, which gives the
        // container a chance to be measured; reading getWidth directly in showAd can return 0.
        container.post(new Runnable() {
            @Override
            public void run() {
                int containerWidth = container.getWidth();
                int width;
                // A container that still reports a width of 0 or less requests a 350 dp wide ad;
                // otherwise its pixel width is converted to dp, because setExpressViewAcceptedSize
                // below takes dp.
                if (containerWidth <= 0) {
                    width = 350;
                } else {
                    width = ScreenUtil.px2dp(activity, containerWidth);
                }
                LogUtil.d(" -------- 请求的宽高 " + width + " " + " 0");
                TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(config.codeId)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        //模板广告期望的大小，单位dp（布局宽，高度0为自适应）
                        .setExpressViewAcceptedSize(width, 0)
                        .build();
                // Loading is reported before the request is issued, so listeners see it before any
                // success or failure callback.
                onAdLoading(null);
                ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        // The failure message is the SDK message followed by its error code; false
                        // marks a load failure, unlike the true that is passed on render failure.
                        onAdFail(false, s + " " + i, null);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        // Only the first ad is used, which matches setAdCount(1); a null or empty
                        // list counts as a load failure.
                        if (list == null || list.isEmpty()) {
                            onAdFail(false, "加载失败", null);
                            return;
                        }
                        // Loaded is reported as soon as the ad object arrives, before rendering,
                        // so a render failure can still follow it.
                        onAdLoaded(null);
                        nativeAd = list.get(0);
                        nativeAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int i) {
                                TTNativeExpressAttachAd.super.onAdClick(null);
                            }

                            @Override
                            public void onAdShow(View view, int i) {
                                TTNativeExpressAttachAd.super.onAdShow(null);
                            }

                            @Override
                            public void onRenderFail(View view, String s, int i) {
                                // Passing true marks this as a render failure that came after a
                                // successful load.
                                TTNativeExpressAttachAd.super.onAdFail(true, s + " " + i, null);
                            }

                            @Override
                            public void onRenderSuccess(View view, float finalWidth, float finalHeight) {
                                LogUtil.d(" -------- 返回的宽高 " + finalWidth + "  " + finalHeight);
                                // The rendered view replaces whatever the container held, so
                                // repeated renders do not stack views.
                                container.removeAllViews();
                                container.addView(view);
                            }
                        });
                        //网盟广告下载监听器
                        nativeAd.setDownloadListener(new AdDownloadListener(config.adSlot, config.platform, "flow", config.codeId, ""));
                        nativeAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onSelected(int position, String value, boolean enforce) {
                                // Choosing a dislike reason removes the ad view and destroys the
                                // ad at once, then reports the chosen reason text.
                                container.removeAllViews();
                                if (nativeAd != null) {
                                    nativeAd.destroy();
                                    nativeAd = null;
                                }
                                LogUtil.d(" ====== 点击了不喜欢 === " + position + "  " + value + "  " + enforce);
                                TTNativeExpressAttachAd.super.onAdDislike(value, null);
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onShow() {

                            }
                        });
                        // Rendering starts only after every listener is attached, so
                        // onRenderSuccess or onRenderFail reach them.
                        nativeAd.render();
                    }
                });
                // Only AppCompatActivity exposes a Lifecycle here; other Activity types get no
                // destroy hook and depend on the detach listener or a dislike to free the ad.
                if (activity instanceof AppCompatActivity) {
                    LogUtil.d(" 广告Activity 注册生命周期监听 ");
                    ((AppCompatActivity) activity).getLifecycle().addObserver(new LifecycleObserver() {
                        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                        void onDestroy() {
                            LogUtil.d(" 广告Activity 销毁了 ===== ");
                            if (nativeAd != null) {
                                nativeAd.destroy();
                                nativeAd = null;
                            }
                            ((AppCompatActivity) activity).getLifecycle().removeObserver(this);
                        }
                    });
                }
                container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View view) {
                        LogUtil.d(" ==== 广告view attached to window ");
                    }

                    @Override
                    public void onViewDetachedFromWindow(View view) {
                        LogUtil.d(" ==== 广告view detached from window ");
                        // Detaching the container from its window destroys the ad; a later
                        // reattach does not reload it, so a new showAd call is needed.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                            nativeAd = null;
                        }
                    }
                });
            }
        });
    }

}
