package com.beltevio.module_step.provider;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.provider.lib_provider.step.IStepProvider;

import java.util.ArrayList;

@Route(path = "/step/step_provider")
public class StepProviderImpl implements IStepProvider {
    @Override
    public void onPrepare(@NonNull Context context, @Nullable ArrayList<Parcelable> tasks) {

    }

    @Override
    public void init(Context context) {

    }
}
