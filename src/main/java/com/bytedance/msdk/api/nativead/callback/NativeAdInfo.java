/*
 * Describes one native feed ad, the element type that NativeAdLoadListener hands back in its
 * onAdLoaded list. Getters expose the ad's text, icon and image URLs, video duration, rating,
 * source and network details, and most of them may return null. The two register methods bind the
 * host's container and child views to the ad's click and impression handling. The remaining
 * methods set listeners, record an impression, mute, stop or pause video, and destroy the ad.
 */
package com.bytedance.msdk.api.nativead.callback;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdNetworkInfo;
import com.bytedance.msdk.api.ad.callback.media.ClickViewConfig;
import com.bytedance.msdk.api.ad.callback.media.NativeAdMediaInfo;
import com.bytedance.msdk.api.ad.callback.media.NativeAdMediaListener;
import com.bytedance.msdk.core.AdBase;
import com.bytedance.msdk.core.AdMaterial;

import java.util.List;
import java.util.Map;

/**
 * Extends AdBase, so implementations also carry its members. Callers must null-check every getter
 * marked Nullable, such as title, media info, video controller and the extra maps. getLogoView and
 * the int and double getters carry no such mark. registerViewWithActivity requires a non-null
 * activity, container and click list, while registerViewGroup marks none of its arguments.
 */
public interface NativeAdInfo extends AdBase {
    /* 销毁当前信息流对象 */
    void destroy();

    /* 获取标题文本*/
    @Nullable
    String getTitle();

    /*获取描述文本*/
    @Nullable
    String getDescription();

    /* 获取按钮文字 */
    @Nullable
    String getButtonText();

    /* 广告内容是否是视频广告 */
    boolean isVideoAd();

    /* 获取iconUrl */
    @Nullable
    String getIconUrl();

    /* 获取广告交互类型 */
    int getInteractionType();

    /* 获取广告来源 */
    @Nullable
    String getSource();

    /* 获取广告来源名称 */
    @Nullable
    @Deprecated
    String getSourceName();

    /* 是否是竞价广告 */
    boolean isBidding();

    /* 是否是模版渲染广告 */
    @Deprecated
    boolean isExpressAd();

    /* 获取视频时长 */
    int getVideoDuration();

    /* 获取图片广告的url列表 */
    @Nullable
    List<String> getImageUrls();

    /* 获取图片宽度 */
    int getWidth();

    /* 获取图片的展示样式 */
    int getImageMode();

    /* 获取广告视图 */
    @Nullable
    View getAdView();

    /* 获取广告类型 */
    int getAdType();

    /* 设置广告视频监听 */
    void setMediaListener(NativeAdMediaListener listener);

    /* 获取广告媒体信息 */
    @Nullable
    NativeAdMediaInfo getMediaInfo();

    /* 获取广告视频控制器 */
    @Nullable
    NativeAdVideoController getVideoController();

    /* 获取广告logo视图 */
    View getLogoView();

    /* 获取交互数量 */
    int getInteractionCount();

    /* 获取额外广告信息 */
    @Nullable
    Map<String, Object> getExtraInfo();

    /* 获取广告星级 */
    double getRating();

    /* 获取广告主名称 */
    @Nullable
    String getAdvertiserName();

    /* 注册需要触发点击事件的广告控件 */
    void registerViewWithActivity(@NonNull Activity activity, @NonNull ViewGroup container,
                                  @NonNull List<View> needClickViews,
                                  @Nullable List<View> creativeViews,
                                  @Nullable List<View> others, ClickViewConfig clickViewConfig);


    /* 注册需要触发点击事件、展示事件的广告控件 */
    void registerViewGroup(ViewGroup container,
                           List<View> clickViews,
                           List<View> creativeViews,
                           List<View> others,
                           List<View> filterWords,
                           View logoView);


    /* 设置广告运行过程状态监听 */
    void setAdListener(NativeAdBaseListener nativeAdListener);


    /* 发送广告曝光 */
    void recordImpression();

    /* 视频广告音量开关 */
    void setVideoMute(boolean isMute);

    /* 停止播放 */
    void stop();

    /* 执行onPause动作 */
    void onPause();

    /* 获取广告网络信息 */
    @Nullable
    AdNetworkInfo getAdNetworkInfo();

    /* 获取媒体额外信息 */
    @Nullable
    Map<String, Object> getMediaExtra();

    /* 是否有效 */
    boolean isValid();

    /* 获取下载信息 */
    @Nullable
    AdNetworkInfo getDownloadInfo();

    /**
     * Deprecated and nullable, so callers must handle a null AdMaterial. getDownloadInfo above
     * returns the same AdNetworkInfo type as getAdNetworkInfo.
     */
    @Nullable
    @Deprecated
    AdMaterial getMaterialMeta();


    /* 获取广告包名 */
    @Nullable
    String getPackageName();

}
