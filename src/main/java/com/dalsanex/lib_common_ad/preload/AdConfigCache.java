/*
 * Keeps ad groups for ad slots and plays them. preload asks AdGroupLoader for a slot's
 * configuration unless the slot is already in cachedAds. takeAd consumes a cached list with its
 * failure rule or, when none is usable, requests the configuration again through
 * RewardConfigCallback. playAds shows a group's ads one after another through AdPlaybackListener,
 * which moves on to the next ad and finally applies the rule. createAds builds a group's ads and
 * starts loading them behind one AdGroupLoadListener, while loadAttachAd and loadSplashAd hand
 * fetched configurations to callbacks that show the first entry.
 */
package com.dalsanex.lib_common_ad.preload;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.downloads.AdGroupLoader;
import com.dalsanex.lib_common_ad.events.BaseAd;
import com.provider.lib_provider.common_ad.listener.AdLifecycleListener;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;
import com.provider.lib_provider.common_ad.listener.AttachAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告预加载管理
 */
public class AdConfigCache {

    /**
     * Private, so the only instance is the one held by Holder.
     */
    private AdConfigCache() {
    }

    /**
     * The JVM initializes Holder the first time getInstance reads INSTANCE, so the cache is
     * created lazily and exactly once.
     */
    private static class Holder {
        private static final AdConfigCache INSTANCE = new AdConfigCache();
    }

    public static AdConfigCache getInstance() {
        return Holder.INSTANCE;
    }

    public Context context;

    // 广告池 - 预加载的条目
    final Map<String, List<BaseAd>> cachedAds = new HashMap<>();
    // 广告池 - 规则
    final Map<String, String> rules = new HashMap<>();

    /**
     * 预加载广告
     *
     * @param activity 页面
     * @param slot     广告 id
     */
    public void preload(Activity activity, String slot) {
        // A slot already present is not requested again; its entry leaves the map only when takeAd
        // removes it.
        if (cachedAds.containsKey(slot)) {
            // 已缓存，取用时会移除
            return;
        }
        // The callback gets this cache, the slot and the activity; unlike loadAttachAd and
        // loadSplashAd, the cache flag is always true here.
        AdGroupLoader.preloadAdGroup(true, slot, new PreloadConfigCallback(this, slot, activity));
    }

    /**
     * 获取全屏观看广告
     * 优先使用预加载的广告，取出后从缓存移除；没有可用广告则重新获取配置
     *
     * @param slot     广告 id
     * @param activity 页面
     * @param listener 状态监听
     */
    public void takeAd(String slot, Activity activity, AdStatusListener listener) {
        // The ads and their rule are both removed up front, so a preloaded group is used at most
        // once, and a group whose ads all failed is dropped before a new request is made.
        List<BaseAd> list = cachedAds.remove(slot);
        String rule = rules.remove(slot);
        if (list != null) {
            // One ad without an error is enough to play the cached group; for example, two ads
            // that both report isError leave hasUsable false and fall through to a fresh request.
            boolean hasUsable = false;
            for (BaseAd ad : list) {
                if (!ad.isError()) {
                    hasUsable = true;
                    break;
                }
            }
            if (hasUsable) {
                // The caller hears onLoaded and the type of the first ad before playback starts,
                // since the ads were loaded ahead of time.
                listener.onLoaded();
                listener.setAdType(list.get(0).getAdType());
                playAds(slot, rule, list, activity, listener);
                return;
            }
        }
        // Reached when nothing was cached or no cached ad is usable; RewardConfigCallback receives
        // the activity and listener for the newly fetched group.
        AdGroupLoader.preloadAdGroup(true, slot, new RewardConfigCallback(this, activity, listener, slot));
    }

    /**
     * 循环播放广告数据
     * 广告串行播放，并记录每个广告的播放结果
     *
     * @param slot     广告位 id
     * @param rule     失败规则
     * @param ads      广告集合
     * @param activity 页面
     * @param listener 状态监听
     */
    final void playAds(final String slot, final String rule, final List<BaseAd> ads,
                       final Activity activity, final AdStatusListener listener) {
        // results holds one outcome per ad index and stays empty until AdPlaybackListener writes
        // success or error there; the same array and listener serve the whole group.
        final int count = ads.size();
        final String[] results = new String[count];
        AdPlaybackListener adPlaybackListener = new AdPlaybackListener(this, listener, ads, count, results, activity, rule);
        // This flag lets the loop call playAd at most once, for the first ad that is neither null
        // nor in error; later ads are started by AdPlaybackListener as results come in. With three
        // good ads, ad 0 plays, its onSuccess fills results[0] and starts ad 1, and so on until
        // results is full.
        AtomicBoolean atomicBoolean = new AtomicBoolean(true);
        for (int i = 0; i < count; i++) {
            BaseAd adData = ads.get(i);
            // adData 为空走错误逻辑，兜底
            if (adData == null || adData.isError()) {
                // 此时视以获取失败，直接跳下一个广告
                LogUtil.debug(" ==== 读取失败成功 " + i);
                // A null or failed entry counts as an error result, so the playback listener fills
                // the next empty results slot.
                adPlaybackListener.onError();
            } else {
                LogUtil.debug(" ==== 读取广告成功 " + i);
                // atomicBoolean 保证只播放一次
                if (atomicBoolean.compareAndSet(true, false)) {
                    LogUtil.debug(" ==== 开始播放 广告 " + i + " " + count);
                    playAd(adData, activity, adPlaybackListener);
                }
            }
        }
    }

    /**
     * 创建广告数据
     * 创建失败时用 null 占位
     *
     * @param adGroupBean 广告配置数据
     * @param activity    页面
     * @param listener    状态监听
     * @return 广告数据列表
     */
    List<BaseAd> createAds(AdGroupBean adGroupBean, Activity activity, AdStatusListener listener) {
        // One listener is shared by every ad of the group, so the caller's onLoaded fires only for
        // the first ad that finishes loading.
        final AdGroupLoadListener adGroupLoadListener = new AdGroupLoadListener(this, listener, adGroupBean);
        List<BaseAd> list = new ArrayList<>();
        int size = adGroupBean.adGroupList.size();
        for (int i = 0; i < size; i++) {
            BaseAd ad = AdFactory.createAlertAd(adGroupBean.adGroupList.get(i));
            if (ad != null) {
                ad.setListener(adGroupLoadListener);
                // Loading starts at once, before the list is returned.
                ad.loadAd(activity);
            }
            // A null from the factory is still added, so list indexes match adGroupList indexes;
            // it gets no listener and no load.
            list.add(ad);
            LogUtil.debug(" ==== 创建广告并开始加载" + i + " " + (ad == null));
        }
        return list;
    }

    void playAd(BaseAd adData, Activity activity, AdStatusListener listener) {
        // The given listener is set before showAd so that playback events for this ad go to it.
        adData.setListener(listener);
        adData.showAd(activity);
    }

    /**
     * 加载贴片广告
     *
     * @param flag      创建贴片广告时使用的标记
     * @param cacheFlag 是否缓存
     * @param adId      广告 id
     * @param activity  页面
     * @param container 容器
     * @param listener  状态监听
     */
    public void loadAttachAd(boolean flag, boolean cacheFlag, String adId, Activity activity, ViewGroup container, AttachAdListener listener) {
        // Here the caller picks cacheFlag; AttachAdCallback shows the first configured attach ad
        // once the group arrives.
        AdGroupLoader.preloadAdGroup(cacheFlag, adId, new AttachAdCallback(this, flag, listener, activity, container));
    }

    /**
     * 加载开屏
     *
     * @param cacheFlag 缓存标记
     * @param adId      广告 id
     * @param activity  页面
     * @param container 容器
     * @param complete  附加视图
     * @param listener  状态监听
     */
    public void loadSplashAd(boolean cacheFlag, String adId, Activity activity, ViewGroup container, View complete, AdLifecycleListener listener) {
        // SplashAdCallback shows the first configured splash ad in container, with complete passed
        // on to the splash ad's show.
        AdGroupLoader.preloadAdGroup(cacheFlag, adId, new SplashAdCallback(this, listener, activity, container, complete));
    }


}
