package com.provider.lib_provider.wifi;

import android.content.Context;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.ArrayList;

/**
 * wifi 服务
 */
public interface IWifiProvider extends IProvider {

    /**
     * tasks uses the same ArrayList<Parcelable> type as IStepProvider.onPrepare.
     */
    void init(Context context, ArrayList<Parcelable> tasks);
}
