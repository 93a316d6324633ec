/*
 * Collects the outcome of each ad in a group that plays one ad at a time, and decides overall
 * success by the rule once the last results slot is filled. onSuccess and onError fill the first
 * empty slot and then start the next playable ad. Null ads are marked as errors, and failed ads
 * are recorded as errors without being shown. Load and show events reach the caller only the first
 * time, while close and reward events pass through every time.
 */
package com.dalsanex.lib_common_ad.preload;

import android.app.Activity;
import android.text.TextUtils;

import com.ralrobex.lib_common.util.LogUtil;
import com.dalsanex.lib_common_ad.events.BaseAd;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 适配广告播放回调
 * 对所有的广告播放回调进行分析，最后给出最终结果
 */
class AdPlaybackListener implements AdStatusListener {

    final AdConfigCache preloader;
    final AdStatusListener listener;
    final List ads;
    final int count;
    /**
     * Shared with AdConfigCache.playAds; index i holds success or error for ads.get(i), or null
     * while pending.
     */
    final String[] results;
    final Activity activity;
    final String rule;
    private final AtomicBoolean loadPending;
    private final AtomicBoolean showPending;

    AdPlaybackListener(AdConfigCache preloader, AdStatusListener listener, List ads, int count, String[] results, Activity activity, String rule) {
        this.preloader = preloader;
        this.listener = listener;
        this.ads = ads;
        this.count = count;
        this.results = results;
        this.activity = activity;
        this.rule = rule;
        showPending = new AtomicBoolean(true);
        loadPending = new AtomicBoolean(true);
    }

    private void dispatchFinished() {
        // 此时所有的广告播放完成，可以知道最终结果
        LogUtil.debug(" ==== 所有广告播放完毕 " + Arrays.toString(results));
        boolean success;
        List asList = Arrays.asList(results);
        // With results [success, error, success], rules 1 and 3 succeed and rule 2 fails; any
        // other rule, null included, counts as success.
        if (TextUtils.equals("1", rule)) {
            // 第一个广告播放成功算成功
            success = TextUtils.equals("success", results[0]);
        } else if (TextUtils.equals("2", rule)) {
            // list 里包含error就算失败
            success = !asList.contains("error");
        } else if (TextUtils.equals("3", rule)) {
            // list 里不包含success就算失败
            success = asList.contains("success");
        } else {
            success = true;
        }
        if (success) {
            listener.onSuccess();
        } else {
            listener.onError();
        }
    }

    @Override
    public void onClose() {
        listener.onClose();
    }

    @Override
    public void onError() {
        recordResult(false);
    }

    @Override
    public void onLoaded() {
        // Only the first load event is forwarded, with the type of the ad at index 0.
        if (loadPending.compareAndSet(true, false)) {
            if (listener != null) {
                listener.onLoaded();
                listener.setAdType(((BaseAd) ads.get(0)).getAdType());
            }
        }
    }

    @Override
    public void onRewardVerify(boolean b) {
        listener.onRewardVerify(b);
    }

    @Override
    public void onShow() {
        // The caller sees onShow once for the whole group, even though each ad shows.
        if (showPending.compareAndSet(true, false)) {
            listener.onShow();
        }
    }

    @Override
    public void onSuccess() {
        recordResult(true);
    }


    /**
     * Results are written in index order, so the first empty slot belongs to the ad that just
     * finished. With count 3 and results [success, null, null], an error writes results[1] and
     * plays from index 2; a later success writes results[2] and dispatches the final result.
     */
    private void recordResult(boolean success) {
        for (int i = 0; i < count; i++) {
            if (!TextUtils.isEmpty(results[i])) {
                continue;
            }
            results[i] = success ? "success" : "error";
            LogUtil.debug(" ==== 广告展示结束 " + i + " " + results[i] + " " + Arrays.toString(results));
            if (i == count - 1) {
                // 最后一个结果已记录，对所有广告的回调结果进行分析
                dispatchFinished();
            } else {
                playFrom(i + 1);
            }
            break;
        }
    }

    private void playFrom(int start) {
        for (int i = start; i < count; i++) {
            BaseAd adData = (BaseAd) ads.get(i);
            // A null ad is marked error directly and the loop moves on; if it is the last one, the
            // final result is dispatched here.
            if (adData == null) {
                results[i] = "error";
                if (i == count - 1) {
                    dispatchFinished();
                }
                continue;
            }
            // recordResult fills slot i, since every earlier slot is already set, and then
            // continues from i + 1.
            if (adData.isError()) {
                // 此时视以获取失败，直接跳下一个广告
                recordResult(false);
            } else {
                // Passing this sends the ad's result back to recordResult; the loop stops here to
                // wait for it.
                preloader.playAd(adData, activity, this);
            }
            break;
        }
    }
}
