// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: the "not interested" dialog of an ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    /** The stand-in reports onShow then onCancel: the user chose nothing. */
    void showDislikeDialog();

    void setDislikeInteractionCallback(DislikeInteractionCallback callback);
}
