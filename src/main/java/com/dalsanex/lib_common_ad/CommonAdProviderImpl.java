package com.dalsanex.lib_common_ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_common.util.LogUtil;
import com.dalsanex.lib_common_ad.ad.attach_ad.AttachAd;
import com.dalsanex.lib_common_ad.ad.splash_ad.SplashAd;
import com.dalsanex.lib_common_ad.preload.AdConfigCache;
import com.provider.lib_provider.common_ad.ICommonAdProvider;
import com.provider.lib_provider.common_ad.callback.AdCallback;
import com.provider.lib_provider.common_ad.callback.AdLoadCallback;
import com.provider.lib_provider.common_ad.callback.RewardVideoCallback;
import com.provider.lib_provider.common_ad.listener.AdActionListener;
import com.provider.lib_provider.common_ad.listener.AdEventListener;
import com.provider.lib_provider.common_ad.listener.AdLifecycleListener;
import com.provider.lib_provider.common_ad.listener.AdListener;
import com.provider.lib_provider.common_ad.listener.AdLoadListener;
import com.provider.lib_provider.common_ad.listener.AdReadyListener;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;
import com.provider.lib_provider.common_ad.listener.AdTouchListener;
import com.provider.lib_provider.common_ad.listener.BannerAdListener;
import com.provider.lib_provider.common_ad.listener.ExpressAdListener;
import com.provider.lib_provider.common_ad.listener.FlowAdListener;
import com.provider.lib_provider.common_ad.listener.FullScreenAdListener;
import com.provider.lib_provider.common_ad.listener.InterstitialAdListener;
import com.provider.lib_provider.common_ad.listener.OnAdTouchListener;
import com.provider.lib_provider.common_ad.listener.RewardVideoListener;

/**
 * 公共广告服务。三条路径，各接口方法只把调用方的监听适配过去：
 * <ul>
 *     <li>弹出类（激励视频、全屏、插屏）：{@link #showAlertAd} → AdConfigCache.takeAd（优先用 preload 缓存的广告）</li>
 *     <li>附着类（信息流、模板）：{@link #showAttachAd} → AdConfigCache.loadAttachAd</li>
 *     <li>开屏：{@link #showSplashAd} → AdConfigCache.loadSplashAd</li>
 * </ul>
 */
@Route(path = "/common_ad/provider")
public class CommonAdProviderImpl implements ICommonAdProvider {

    @Override
    public void init(Context context) {
        // Keeps the application context, so the process-wide cache never holds an Activity passed
        // in here.
        AdConfigCache.getInstance().context = context.getApplicationContext();
    }

    // ---------------- 三条路径 ----------------

    private void showAlertAd(String sceneId, Activity activity, AdStatusListener listener) {
        // Only a null listener passed straight through is replaced, with interface defaults acting
        // as no-ops. The adapting overloads below call their listener without a null check, so
        // they need a non-null one.
        AdConfigCache.getInstance().takeAd(sceneId, activity, listener != null ? listener : new AdStatusListener() {
        });
    }

    private void showAttachAd(boolean flag, boolean cacheFlag, String sceneId, Activity activity, ViewGroup container,
                              AttachEvents listener) {
        AdConfigCache.getInstance().loadAttachAd(flag, cacheFlag, sceneId, activity, container, listener);
    }

    private void showSplashAd(boolean cacheFlag, String sceneId, Activity activity, ViewGroup container, View skipView,
                              AdLifecycleListener listener) {
        AdConfigCache.getInstance().loadSplashAd(cacheFlag, sceneId, activity, container, skipView, listener);
    }

    private void showAttachAd(String sceneId, Activity activity, ViewGroup container, AttachEvents listener) {
        // Short form used by most attach overloads, with both flags false.
        showAttachAd(false, false, sceneId, activity, container, listener);
    }

    /**
     * 附着广告的回调，按需覆盖
     */
    private abstract static class AttachEvents implements AttachAd.InteractionListener {
        /**
         * Every callback is a no-op, so each adapter overrides only what its listener can receive.
         */
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError() {
        }

        @Override
        public void onTouch(String isTouch) {
        }

        @Override
        public void onClick() {
        }

        @Override
        public void onDislike() {
        }
    }

    private static AttachEvents touchEvents(AdTouchListener listener) {
        // A null listener just drops touch events; all other callbacks are ignored.
        return new AttachEvents() {
            @Override
            public void onTouch(String isTouch) {
                if (listener != null) {
                    listener.isTouch(isTouch);
                }
            }
        };
    }

    private static AttachEvents loadEvents(AdLoadListener listener) {
        // Maps success to onLoaded and error to onError, tolerating null. Touch, click and dislike
        // are dropped.
        return new AttachEvents() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onLoaded();
                }
            }

            @Override
            public void onError() {
                if (listener != null) {
                    listener.onError();
                }
            }
        };
    }

    private static AttachEvents noEvents() {
        // Drops every callback, so overloads using it never call the listener or callback they
        // were given.
        return new AttachEvents() {
        };
    }

    // ---------------- 预加载 ----------------

    @Override
    public void preloadAd(Activity activity, String sceneId) {
        // Both preload entries make the same cache call; the video variant is not handled apart.
        AdConfigCache.getInstance().preload(activity, sceneId);
    }

    @Override
    public void preloadVideoAd(Activity activity, String sceneId) {
        AdConfigCache.getInstance().preload(activity, sceneId);
    }

    // ---------------- 开屏 ----------------

    @Override
    public void loadSplashAd(boolean cacheFlag, String sceneId, Activity activity, ViewGroup container, View skipView,
                             AdLifecycleListener listener) {
        showSplashAd(cacheFlag, sceneId, activity, container, skipView, listener);
    }

    @Override
    public void loadAd(boolean cacheFlag, String sceneId, Activity activity, ViewGroup container, View skipView,
                       AdLifecycleListener listener) {
        // Identical to loadSplashAd.
        showSplashAd(cacheFlag, sceneId, activity, container, skipView, listener);
    }

    /**
     * Adapts a BannerAdListener. It also implements SplashAd.CacheListener so the cache outcome
     * can reach onPreload. onSuccess is not forwarded, and listener must be non-null.
     */
    private static final class BannerEvents implements AdLifecycleListener, SplashAd.CacheListener {
        final BannerAdListener listener;

        BannerEvents(BannerAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void onCacheResult(boolean fromCache) {
            listener.onPreload(fromCache);
        }

        @Override
        public void onLoaded() {
            listener.onLoaded();
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public void onError() {
            listener.onError();
        }

        @Override
        public void onDismissed() {
            listener.onDismissed();
        }
    }

    @Override
    public void loadBannerAd(boolean cacheFlag, String sceneId, Activity activity, ViewGroup container, View skipView,
                             BannerAdListener listener) {
        showSplashAd(cacheFlag, sceneId, activity, container, skipView, new BannerEvents(listener));
    }

    // ---------------- 贴片 / 信息流 ----------------

    @Override
    public void loadAd(String sceneId, Activity activity, ViewGroup container, AdLoadListener listener) {
        showAttachAd(sceneId, activity, container, loadEvents(listener));
    }

    @Override
    public void loadAd(String sceneId, Activity activity, ViewGroup container, OnAdTouchListener listener) {
        showAttachAd(sceneId, activity, container, new AttachEvents() {
            @Override
            public void onTouch(String isTouch) {
                if (listener != null) {
                    listener.isTouch(isTouch);
                }
            }
        });
    }

    @Override
    public void loadAd(String sceneId, Activity activity, ViewGroup container, AdCallback callback) {
        // The callback is never invoked.
        showAttachAd(sceneId, activity, container, noEvents());
    }

    @Override
    public void loadExpressAd(boolean cacheFlag, String sceneId, Activity activity, ViewGroup container,
                              ExpressAdListener listener) {
        // flag is always false here; only cacheFlag is passed on. listener must be non-null.
        showAttachAd(false, cacheFlag, sceneId, activity, container, new AttachEvents() {
            @Override
            public void onSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onError() {
                listener.onError();
            }

            @Override
            public void onDislike() {
                listener.onDislike();
            }
        });
    }

    @Override
    public void loadFlowAd(String sceneId, Activity activity, ViewGroup container, AdTouchListener listener) {
        showAttachAd(sceneId, activity, container, touchEvents(listener));
    }

    @Override
    public void loadFlowAd(String sceneId, Activity activity, ViewGroup container, AdActionListener listener) {
        // The listener is never invoked.
        showAttachAd(sceneId, activity, container, noEvents());
    }

    @Override
    public void showAdInContainer(String sceneId, Activity activity, ViewGroup container, AdTouchListener listener) {
        showAttachAd(sceneId, activity, container, touchEvents(listener));
    }

    @Override
    public void showAdInContainer(String sceneId, Activity activity, ViewGroup container, AdLoadListener listener) {
        showAttachAd(sceneId, activity, container, loadEvents(listener));
    }

    @Override
    public void showFeedAd(String sceneId, Activity activity, ViewGroup container, AdTouchListener listener) {
        showAttachAd(sceneId, activity, container, touchEvents(listener));
    }

    @Override
    public void showFlowAd(String sceneId, Activity activity, ViewGroup container, AdTouchListener listener) {
        showAttachAd(sceneId, activity, container, touchEvents(listener));
    }

    @Override
    public void showFlowAd(String sceneId, Activity activity, ViewGroup container, FlowAdListener listener) {
        // The listener is never invoked.
        showAttachAd(sceneId, activity, container, noEvents());
    }

    @Override
    public void showFlowAd(boolean flag, boolean cacheFlag, String sceneId, Activity activity, ViewGroup container,
                           AdEventListener listener) {
        // Both flags pass through, but the listener is never invoked.
        showAttachAd(flag, cacheFlag, sceneId, activity, container, noEvents());
    }

    @Override
    public void showFlowAd(boolean flag, boolean cacheFlag, String sceneId, Activity activity, ViewGroup container,
                           AdListener listener) {
        showAttachAd(flag, cacheFlag, sceneId, activity, container, new AttachEvents() {
            @Override
            public void onSuccess() {
                // Success is reported as onLoaded then onSuccess, in that order. A null listener
                // is ignored.
                if (listener != null) {
                    listener.onLoaded();
                    listener.onSuccess();
                }
            }

            @Override
            public void onError() {
                if (listener != null) {
                    listener.onError();
                }
            }
        });
    }

    @Override
    public void showNativeAd(boolean flag, boolean cacheFlag, String sceneId, Activity activity, ViewGroup container,
                             AdTouchListener listener) {
        showAttachAd(flag, cacheFlag, sceneId, activity, container, touchEvents(listener));
    }

    @Override
    public void a(String sceneId, Activity activity, ViewGroup container, AdLoadCallback callback) {
        // callback must be non-null; success, error and dislike are forwarded.
        showAttachAd(sceneId, activity, container, new AttachEvents() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError() {
                callback.onError();
            }

            @Override
            public void onDislike() {
                callback.onDislike();
            }
        });
    }

    // ---------------- 全屏 / 插屏 / 激励视频 ----------------

    @Override
    public void showAd(String sceneId, Activity activity, AdStatusListener listener) {
        showAlertAd(sceneId, activity, listener);
    }

    @Override
    public void showAd(String sceneId, Activity activity, AdListener listener) {
        // Forwards load, reward verification, success and error. Other AdStatusListener events
        // stay default, and listener must be non-null.
        showAlertAd(sceneId, activity, new AdStatusListener() {
            @Override
            public void onLoaded() {
                listener.onLoaded();
            }

            @Override
            public void onRewardVerify(boolean verify) {
                listener.onRewardVerify(verify);
            }

            @Override
            public void onSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onError() {
                listener.onError();
            }
        });
    }

    @Override
    public void showPicAd(String sceneId, Activity activity, AdStatusListener listener) {
        showAlertAd(sceneId, activity, listener);
    }

    @Override
    public void showFullAd(String sceneId, Activity activity, AdStatusListener listener) {
        showAlertAd(sceneId, activity, listener);
    }

    @Override
    public void showFullScreenAd(String sceneId, Activity activity, AdStatusListener listener) {
        showAlertAd(sceneId, activity, listener);
    }

    private static AdStatusListener readyEvents(AdReadyListener listener) {
        // Success maps to onReady and error to onFailed. listener must be non-null.
        return new AdStatusListener() {
            @Override
            public void onSuccess() {
                listener.onReady();
            }

            @Override
            public void onError() {
                listener.onFailed();
            }
        };
    }

    @Override
    public void showFullScreenAd(Activity activity, String sceneId, AdReadyListener listener) {
        showAlertAd(sceneId, activity, readyEvents(listener));
    }

    /**
     * 弹出类广告由 SDK 全屏展示，宽高不参与
     */
    @Override
    public void showSizedAd(Activity activity, int width, int height, String sceneId, AdReadyListener listener) {
        showAlertAd(sceneId, activity, readyEvents(listener));
    }

    @Override
    public void loadFullScreenAd(String sceneId, Activity activity, AdStatusListener listener) {
        showAlertAd(sceneId, activity, listener);
    }

    @Override
    public void loadFullScreenAd(String sceneId, Activity activity, FullScreenAdListener listener) {
        // Reward verification is not forwarded here.
        showAlertAd(sceneId, activity, new AdStatusListener() {
            @Override
            public void onLoaded() {
                listener.onLoaded();
            }

            @Override
            public void onSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onError() {
                listener.onError();
            }
        });
    }

    private static AdStatusListener interstitialEvents(InterstitialAdListener listener) {
        // Forwards show, success and error only.
        return new AdStatusListener() {
            @Override
            public void onShow() {
                listener.onShow();
            }

            @Override
            public void onSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onError() {
                listener.onError();
            }
        };
    }

    @Override
    public void loadInterstitialAd(String sceneId, Activity activity, InterstitialAdListener listener) {
        showAlertAd(sceneId, activity, interstitialEvents(listener));
    }

    @Override
    public void loadRewardVideo(String sceneId, Activity activity, AdStatusListener listener) {
        showAlertAd(sceneId, activity, listener);
    }

    @Override
    public void showRewardVideo(String sceneId, Activity activity, AdStatusListener listener) {
        showAlertAd(sceneId, activity, listener);
    }

    @Override
    public void showRewardVideo(String sceneId, Activity activity, RewardVideoListener listener) {
        // Forwards reward verification, success and error; onShow is not forwarded.
        showAlertAd(sceneId, activity, new AdStatusListener() {
            @Override
            public void onRewardVerify(boolean verify) {
                listener.onRewardVerify(verify);
            }

            @Override
            public void onSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onError() {
                listener.onError();
            }
        });
    }

    @Override
    public void showRewardVideo(String sceneId, Activity activity, RewardVideoCallback callback) {
        // setAdType becomes onStart with the ad type. Reward verification is not forwarded.
        showAlertAd(sceneId, activity, new AdStatusListener() {
            @Override
            public void setAdType(String adType) {
                callback.onStart(adType);
            }

            @Override
            public void onShow() {
                callback.onShow();
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError() {
                callback.onError();
            }
        });
    }

    @Override
    public void showVideoAd(String sceneId, Activity activity, AdStatusListener listener) {
        showAlertAd(sceneId, activity, listener);
    }

    @Override
    public void a(String sceneId, Activity activity, AdStatusListener listener) {
        showAlertAd(sceneId, activity, listener);
    }

    @Override
    public void a(String sceneId, Activity activity, InterstitialAdListener listener) {
        showAlertAd(sceneId, activity, interstitialEvents(listener));
    }

    // ---------------- 其他 ----------------

    /**
     * 广告层对微信绑定没有要做的事
     */
    @Override
    public void onWechatBound() {
        LogUtil.debug(" ==== 微信绑定成功");
    }
}
