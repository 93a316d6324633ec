/*
 * Receives unified native-ad load results and passes them to the adapter's callback. It wraps each
 * non-null ad with a bridge from the callback and the slot's logo and video settings. It then
 * reports the whole batch of bridges at once. An empty, null or failed load becomes a single
 * failure notice.
 */
package ads.mediation.bidding;

import android.widget.FrameLayout;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

class NativeAdListener implements NativeADUnifiedListener
{
    final MediationAdapter adapter;

    NativeAdListener(MediationAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list)
    {
        // A null or empty list is treated like a no-fill and reported as failure 80001.
        if ((list != null) && (list.size() > 0))
        {
            List<Bridge> list1 = new ArrayList<>();

            for (NativeUnifiedADData nativeUnifiedADData : list)
            {
                // Null entries are skipped, so the list of bridges can be shorter than the list of
                // ads, and even empty.
                if (nativeUnifiedADData == null) {
                    continue;
                }
                
                // Each ad gets its own bridge from the callback, and that bridge is what the list
                // collects.
                Bridge bridge = adapter.callback.getGMBridge();

                FrameLayout.LayoutParams gdtLogoParams = null;

                // These defaults are used when there is no slot value set, or when it holds values
                // of the wrong type.
                VideoOption gdtVideoOption = new VideoOption.Builder().build();
                
                // Each slot value is applied only when it has the expected type, and anything else
                // is ignored.
                if (adapter.slotValueSet != null)
                {
                    Object object = adapter.slotValueSet.getGdtNativeLogoParams();
                    if (object instanceof FrameLayout.LayoutParams) {
                        gdtLogoParams = (FrameLayout.LayoutParams) object;
                    }

                    if (adapter.slotValueSet.getGdtVideoOption() instanceof VideoOption) {
                        gdtVideoOption = (VideoOption) adapter.slotValueSet.getGdtVideoOption();
                    }
                }

                // The wrapper is built with the bridge, the ad, the options and the placement.
                // Only the bridge is kept here.
                new NativeAdWrapper(adapter.getContext(), adapter.callback, bridge, nativeUnifiedADData, gdtLogoParams, gdtVideoOption, adapter.placement);
                list1.add(bridge);
            }

            // Success is reported once for the batch, after every ad has been wrapped.
            adapter.callback.notifyAdSuccess(list1);
        }
        else {
            adapter.callback.notifyAdFailed(80001, "请求成功，但无广告可用");
        }
    }

    @Override
    public void onNoAD(AdError adError)
    {
        // The SDK's own code and message are passed through. A null error falls back to code
        // 80001.
        if (adError != null) {
            adapter.callback.notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
        } else {
            adapter.callback.notifyAdFailed(80001, "请求失败");
        }
    }
}
