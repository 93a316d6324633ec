package com.provider.lib_provider.common_ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.provider.lib_provider.common_ad.callback.RewardVideoCallback;
import com.provider.lib_provider.common_ad.listener.BannerAdListener;
import com.provider.lib_provider.common_ad.listener.FullScreenAdListener;
import com.provider.lib_provider.common_ad.callback.AdCallback;
import com.provider.lib_provider.common_ad.callback.AdLoadCallback;
import com.provider.lib_provider.common_ad.listener.AdActionListener;
import com.provider.lib_provider.common_ad.listener.AdEventListener;
import com.provider.lib_provider.common_ad.listener.AdLifecycleListener;
import com.provider.lib_provider.common_ad.listener.AdListener;
import com.provider.lib_provider.common_ad.listener.AdLoadListener;
import com.provider.lib_provider.common_ad.listener.AdReadyListener;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;
import com.provider.lib_provider.common_ad.listener.AdTouchListener;
import com.provider.lib_provider.common_ad.listener.ExpressAdListener;
import com.provider.lib_provider.common_ad.listener.FlowAdListener;
import com.provider.lib_provider.common_ad.listener.InterstitialAdListener;
import com.provider.lib_provider.common_ad.listener.OnAdTouchListener;
import com.provider.lib_provider.common_ad.listener.RewardVideoListener;

/**
 * 公共广告服务
 */
public interface ICommonAdProvider extends IProvider {

    // ---------------- 预加载 ----------------

    void preloadAd(Activity activity, String sceneId);

    void preloadVideoAd(Activity activity, String sceneId);

    // ---------------- 开屏 ----------------

    /**
     * @param cacheFlag 是否使用缓存
     * @param skipView  跳过按钮，可为 null
     */
    void loadSplashAd(boolean cacheFlag, String sceneId, Activity activity, ViewGroup container,
                      View skipView, AdLifecycleListener listener);

    /**
     * @param cacheFlag 是否使用缓存
     * @param skipView  跳过按钮，可为 null
     */
    void loadAd(boolean cacheFlag, String sceneId, Activity activity, ViewGroup container,
                View skipView, AdLifecycleListener listener);

    // ---------------- 贴片 / 信息流 ----------------

    void loadAd(String sceneId, Activity activity, ViewGroup container, AdLoadListener listener);

    /**
     * These loadAd overloads differ only by listener type, and the types are unrelated, so a bare
     * null does not compile. A lambda binds here, since OnAdTouchListener is the only one with a
     * single abstract method.
     */
    void loadAd(String sceneId, Activity activity, ViewGroup container, OnAdTouchListener listener);

    void loadAd(String sceneId, Activity activity, ViewGroup container, AdCallback callback);

    void loadExpressAd(boolean cacheFlag, String sceneId, Activity activity, ViewGroup container,
                       ExpressAdListener listener);

    /**
     * AdTouchListener and AdActionListener have no abstract method, so neither accepts a lambda.
     * Pass an instance of the wanted type; null is ambiguous.
     */
    void loadFlowAd(String sceneId, Activity activity, ViewGroup container, AdTouchListener listener);

    void loadFlowAd(String sceneId, Activity activity, ViewGroup container, AdActionListener listener);

    void showAdInContainer(String sceneId, Activity activity, ViewGroup container, AdTouchListener listener);

    /**
     * Same as the overload above apart from the listener type, so an untyped null does not
     * compile.
     */
    void showAdInContainer(String sceneId, Activity activity, ViewGroup container, AdLoadListener listener);

    void showFeedAd(String sceneId, Activity activity, ViewGroup container, AdTouchListener listener);

    void showFlowAd(String sceneId, Activity activity, ViewGroup container, AdTouchListener listener);

    /**
     * FlowAdListener and AdTouchListener are both non-functional, so the listener's static type
     * picks the overload.
     */
    void showFlowAd(String sceneId, Activity activity, ViewGroup container, FlowAdListener listener);

    void showFlowAd(boolean flag, boolean cacheFlag, String sceneId, Activity activity, ViewGroup container,
                    AdEventListener listener);

    /**
     * Identical to the overload above apart from the listener type, so null is ambiguous here too.
     */
    void showFlowAd(boolean flag, boolean cacheFlag, String sceneId, Activity activity, ViewGroup container,
                    AdListener listener);

    void showNativeAd(boolean flag, boolean cacheFlag, String sceneId, Activity activity, ViewGroup container,
                      AdTouchListener listener);

    // ---------------- 全屏 / 插屏 / 激励视频 ----------------

    void showAd(String sceneId, Activity activity, AdStatusListener listener);

    /**
     * Only the listener's static type separates this from the AdStatusListener overload. Both
     * interfaces are all-default, so an anonymous class must name one of them.
     */
    void showAd(String sceneId, Activity activity, AdListener listener);

    void showPicAd(String sceneId, Activity activity, AdStatusListener listener);

    void showFullAd(String sceneId, Activity activity, AdStatusListener listener);

    void showFullScreenAd(String sceneId, Activity activity, AdStatusListener listener);

    /**
     * Takes Activity before sceneId, the reverse of the overload above, and a different listener
     * type.
     */
    void showFullScreenAd(Activity activity, String sceneId, AdReadyListener listener);

    void showSizedAd(Activity activity, int width, int height, String sceneId, AdReadyListener listener);

    void loadFullScreenAd(String sceneId, Activity activity, AdStatusListener listener);

    void loadFullScreenAd(String sceneId, Activity activity, FullScreenAdListener listener);

    /**
     * @param cacheFlag 是否使用缓存
     * @param skipView  跳过按钮，可为 null
     */
    void loadBannerAd(boolean cacheFlag, String sceneId, Activity activity, ViewGroup container,
                      View skipView, BannerAdListener listener);

    void loadInterstitialAd(String sceneId, Activity activity, InterstitialAdListener listener);

    void loadRewardVideo(String sceneId, Activity activity, AdStatusListener listener);

    void showRewardVideo(String sceneId, Activity activity, AdStatusListener listener);

    /**
     * RewardVideoListener and RewardVideoCallback each have three abstract methods, so neither
     * accepts a lambda. Null is ambiguous across the three overloads.
     */
    void showRewardVideo(String sceneId, Activity activity, RewardVideoListener listener);

    void showRewardVideo(String sceneId, Activity activity, RewardVideoCallback callback);

    void showVideoAd(String sceneId, Activity activity, AdStatusListener listener);

    // ---------------- 混淆名方法（转盘模块调用） ----------------

    void a(String sceneId, Activity activity, AdStatusListener listener);

    void a(String sceneId, Activity activity, InterstitialAdListener listener);

    void a(String sceneId, Activity activity, ViewGroup container, AdLoadCallback callback);

    // ---------------- 其他 ----------------

    /**
     * 微信绑定成功
     */
    void onWechatBound();
}
