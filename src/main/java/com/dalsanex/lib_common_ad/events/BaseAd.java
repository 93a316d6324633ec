/*
 * Shared base for a concrete ad. Subclasses implement loading and showing, then call the
 * on-methods, which log, send report events through the report service and forward to the optional
 * status listener. A single flag makes close and error once-only and mutually exclusive, whichever
 * arrives first. One video id is generated per instance and stamped on its events.
 */
package com.dalsanex.lib_common_ad.events;

import android.app.Activity;

import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.dalsanex.lib_common_ad.preload.AdPreloader;
import com.dalsanex.lib_common_ad.downloads.AdGroupLoader;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseAd {

    /**
     * Created once in the constructor by the preloader, so request, show, load, click, close and
     * error reports of one ad share it.
     */
    private String videoId;
    /**
     * Set on every close call, including duplicates that report nothing.
     */
    private boolean closed;
    /**
     * Cleared by onAdLoaded and set by handleAdError, so it reflects whichever happened last.
     */
    private boolean error;
    public final AdGroupBean.AdConfig config;
    protected AdStatusListener listener;
    public String adType;
    //防止事件重复
    private AtomicBoolean finished = new AtomicBoolean(false);

    public BaseAd(AdGroupBean.AdConfig config, String adType) {
        this.config = config;
        this.adType = adType;
        videoId = AdPreloader.buildRequestSign();
    }

    public void setListener(AdStatusListener listener) {
        this.listener = listener;
    }

    protected void onAdRequest(Map<String, String> extras) {
        LogUtil.debug(" ========= onAdRequest " + config);
        ServiceLocator.getReportServiceProvider().report(new AdRequestEvent(this, extras));
    }

    public void onAdShow(Map<String, String> ext) {
        LogUtil.debug(" ========= onAdShow " + config);
        ServiceLocator.getReportServiceProvider().report(new AdShowEvent(this, ext));
        if (listener != null) {
            listener.onShow();
        }
    }

    public void onVideoComplete(Map<String, String> ext) {
        LogUtil.debug(" ========= onVideoComplete " + config);
        ServiceLocator.getReportServiceProvider().report(new VideoCompleteEvent(this, ext));
    }

    public void onSkippedVideo() {
        LogUtil.debug(" ========= onSkippedVideo " + config);
    }

    /**
     * Reports the loaded event and a video info event in one report call, then tells the listener
     * it loaded and which ad type it is, in that order.
     */
    public void onAdLoaded(Object data, Map<String, String> ext) {
        // 上报加载成功
        error = false;
        LogUtil.debug(" ========= onAdLoaded " + config);

        String bodyText = ApiHelper.getText(new AdDataEvent(this, data));
        ServiceLocator.getReportServiceProvider().report(new AdLoadedEvent(this, ext), new VideoInfoEvent(this, bodyText));

        if (listener != null) {
            listener.onLoaded();
            listener.onAdType(getAdType());
        }
    }

    public String getVideoId() {
        return videoId;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isError() {
        return error;
    }

    public abstract void loadAd(Activity activity);

    public abstract void showAd(Activity activity);

    //广告被点击，直接回调给业务方
    public void onAdClick(Map<String, String> extras) {
        LogUtil.debug(" ========= onAdClick " + config);
        ServiceLocator.getReportServiceProvider().report(new AdClickEvent(this, extras));
        if (listener != null) {
            listener.onClick();
        }
    }

    //激励视频验证回调
    public void onRewardVerify(boolean isVerify) {
        if (listener != null) {
            listener.onRewardVerify(isVerify);
        }
    }

    /**
     * The first close wins: closed is set, and the report and onSuccess follow. A close after an
     * error or an earlier close only sets closed.
     */
    public void onAdClose(boolean valid, Map<String, String> extras) {
        closed = true;
        //只回调一次
        if (!finished.compareAndSet(false, true)) {
            return;
        }
        LogUtil.debug(" ------- onAdClose " + config);

        ServiceLocator.getReportServiceProvider().report(new AdCloseEvent(this, valid, extras));

        if (listener != null) {
            listener.onSuccess();
        }

        // Only video ads also send the ad show report, with ad type "1" and the valid flag as "1"
        // or "0".
        if ("video".equals(adType)) {
            AdGroupLoader.reportAdShow(config.adSlot, "1", config.platform, valid ? "1" : "0");
        }
    }

    public void onAdError(boolean success, String msg, Map<String, String> extras) {
        handleAdError(success, msg, extras, false);
    }

    /**
     * With skipFinish true, the once-only flag is neither checked nor set and listener.onError is
     * skipped. The error is then reported on each call, and a later close or error can still
     * complete the ad.
     */
    protected void handleAdError(boolean success, String msg, Map<String, String> extras, boolean skipFinish) {
        //只回调一次
        if (skipFinish || finished.compareAndSet(false, true)) {
            error = true;
            LogUtil.debug(" ========= onAdError " + success + " " + msg + " " + config);
            ServiceLocator.getReportServiceProvider().report(new AdErrorEvent(this, msg, success, extras));
            if (!skipFinish && listener != null) {
                listener.onError();
            }
        }
    }

    public String getAdType() {
        return adType;
    }
}
