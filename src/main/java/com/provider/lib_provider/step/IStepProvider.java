package com.provider.lib_provider.step;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.ArrayList;

/**
 * 运动健康服务
 */
public interface IStepProvider extends IProvider {

    /**
     * context must be non-null, but tasks may be null, so implementations must handle a missing
     * list.
     */
    void onPrepare(@NonNull Context context, @Nullable ArrayList<Parcelable> tasks);
}
