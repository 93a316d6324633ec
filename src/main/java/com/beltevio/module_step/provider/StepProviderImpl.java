/*
 * Registered as a routed step provider. When prepared, it starts the step-counting service and
 * hands it the given task list. init does nothing.
 */
package com.beltevio.module_step.provider;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltevio.lib_step.StepService;
import com.provider.lib_provider.step.IStepProvider;

import java.util.ArrayList;

@Route(path = "/step/step_provider")
public class StepProviderImpl implements IStepProvider {
    @Override
    public void onPrepare(@NonNull Context context, @Nullable ArrayList<Parcelable> tasks) {
        Intent intent = new Intent(context, StepService.class);
        // The list travels under the key "dataList"; a null list is put in as is.
        intent.putParcelableArrayListExtra("dataList", tasks);
        context.startService(intent);
    }

    @Override
    public void init(Context context) {

    }
}
