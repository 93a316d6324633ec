package app.ads.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.JProtect;
import com.kwad.sdk.api.KsNativeAd;

/**
 * 广告交互事件监听器
 */
class NativeInteractionListener implements KsNativeAd.AdInteractionListener {

    private final KsNativeLoader.NativeAdHolder outer;

    /**
     * 广告互动回调
     */
    NativeInteractionListener(KsNativeLoader.NativeAdHolder outer) {
        this.outer = outer;
    }

    @Override
    @JProtect()
    public void onAdClicked(View rootView, KsNativeAd ad) {
        // With no caller attached, the click is dropped instead of failing; otherwise it is
        // forwarded under code 1009.
        Caller mCaller = this.outer.mGMAd;
        if (mCaller != null) {
            mCaller.call(1009, null, Void.class);
        }
    }

    @Override
    @JProtect()
    public void onAdShow(KsNativeAd ad) {
        // Show events are dropped the same way when no caller is attached; otherwise they go out
        // as 1008.
        Caller mCaller = this.outer.mGMAd;
        if (mCaller != null) {
            mCaller.call(1008, null, Void.class);
        }

    }

    @Override
    public void onDownloadTipsDialogShow() {
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
    }

    @Override
    public boolean handleDownloadDialog(DialogInterface.OnClickListener rootView) {
        // The download dialog is always reported as not handled here.
        return false;
    }

}
