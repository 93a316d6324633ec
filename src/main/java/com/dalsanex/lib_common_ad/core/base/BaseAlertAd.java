package com.dalsanex.lib_common_ad.core.base;

import android.app.Activity;

import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.events.BaseAd;

import java.util.Map;

/**
 * 弹出类广告（插屏、插全屏、全屏视频、激励视频）基类。
 * 子类的 SDK 回调里方法名常与 BaseAd 的同名（onAdShow、onAdClose、onSkippedVideo），
 * 这里给出不冲突的名字，全部转给 BaseAd 上报并回调 AdStatusListener。
 */
public abstract class BaseAlertAd extends BaseAd {

    /**
     * The same config that was passed to BaseAd, kept for subclasses to read.
     */
    protected final AdGroupBean.AdConfig adConfig;

    public BaseAlertAd(AdGroupBean.AdConfig config, String adType) {
        super(config, adType);
        this.adConfig = config;
    }

    /**
     * 展示；广告未加载完时记下，加载完成后自动展示
     */
    public abstract void show(Activity activity);

    @Override
    public void showAd(Activity activity) {
        show(activity);
    }

    protected void reportLoadStart(Map<String, String> extras) {
        onAdRequest(extras);
    }

    protected void reportLoadSuccess(Object data, Map<String, String> extras) {
        onAdLoaded(data, extras);
    }

    /**
     * 加载（或加载后渲染）失败
     *
     * @param rendered true：加载成功后渲染失败
     */
    protected void onLoadResult(boolean rendered, String msg, Map<String, String> extras) {
        // Only failures come through here. rendered is true for a failure after a successful load,
        // such as a playback error.
        onAdError(rendered, msg, extras);
    }

    protected void reportShow(Map<String, String> extras) {
        onAdShow(extras);
    }

    protected void reportClick(Map<String, String> extras) {
        onAdClick(extras);
    }

    protected void reportSkip() {
        onSkippedVideo();
    }

    protected void reportComplete(Map<String, String> extras) {
        onVideoComplete(extras);
    }

    /**
     * 看完（可发奖励）
     */
    protected void markFinished(boolean verified) {
        // A verified value of false is also passed on to BaseAd.
        onRewardVerify(verified);
    }

    protected void reportClose(boolean valid, Map<String, String> extras) {
        onAdClose(valid, extras);
    }

    /**
     * Subclasses pass this to AdDownloadListener. It is the BaseAd video id.
     */
    protected String getExtraInfo() {
        return getVideoId();
    }
}
