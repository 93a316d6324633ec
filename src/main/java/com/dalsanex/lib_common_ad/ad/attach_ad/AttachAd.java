package com.dalsanex.lib_common_ad.ad.attach_ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.events.BaseAd;
import com.provider.lib_provider.common_ad.listener.AttachAdListener;

import java.util.Map;

/**
 * 附着（信息流 / 模板）广告基类：放进页面给出的容器里，上报走 BaseAd，结果回调给 AttachAdListener
 */
public abstract class AttachAd extends BaseAd {

    /**
     * AttachAdListener 之外的可选回调：展示时的误触标记、点击、不喜欢
     */
    public interface InteractionListener extends AttachAdListener {
        /**
         * Receives config.isTouch unchanged, once for every show.
         */
        void onTouch(String isTouch);

        void onClick();

        void onDislike();
    }

    /**
     * Optional. Every use checks for null or for InteractionListener first.
     */
    private AttachAdListener attachListener;

    public AttachAd(AdGroupBean.AdConfig config) {
        super(config, config.adType);
    }

    public void setListener(AttachAdListener listener) {
        this.attachListener = listener;
    }

    public void show(Activity activity, ViewGroup container) {
        showAd(activity, container);
    }

    public abstract void showAd(Activity activity, ViewGroup container);

    /**
     * 附着广告在 show 时才加载
     */
    @Override
    public void loadAd(Activity activity) {
    }

    @Override
    public void showAd(Activity activity) {
        // With no container given, the ad goes into the activity's content root.
        showAd(activity, (ViewGroup) activity.findViewById(android.R.id.content));
    }

    protected void onAdLoading(Map<String, String> extras) {
        onAdRequest(extras);
    }

    protected void onAdLoaded(Map<String, String> extras) {
        onAdLoaded(null, extras);
    }

    /**
     * @param rendered true：加载成功后渲染失败
     */
    protected void onAdFail(boolean rendered, String msg, Map<String, String> extras) {
        // This is read before onAdError runs. The listener hears onError only if the ad had
        // neither failed nor closed before this call.
        boolean first = !isError() && !isClosed();
        onAdError(rendered, msg, extras);
        if (first && attachListener != null) {
            attachListener.onError();
        }
    }

    @Override
    public void onAdShow(Map<String, String> extras) {
        super.onAdShow(extras);
        // onTouch is called before onSuccess.
        if (attachListener instanceof InteractionListener) {
            ((InteractionListener) attachListener).onTouch(config.isTouch);
        }
        if (attachListener != null) {
            attachListener.onSuccess();
        }
    }

    @Override
    public void onAdClick(Map<String, String> extras) {
        super.onAdClick(extras);
        if (attachListener instanceof InteractionListener) {
            ((InteractionListener) attachListener).onClick();
        }
    }

    protected void onAdDislike(String reason, Map<String, String> extras) {
        // A dislike is reported as a close with valid set to false, and then the listener is told.
        onAdClose(false, extras);
        if (attachListener instanceof InteractionListener) {
            ((InteractionListener) attachListener).onDislike();
        }
    }
}
