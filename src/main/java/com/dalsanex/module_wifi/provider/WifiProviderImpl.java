package com.dalsanex.module_wifi.provider;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltevio.lib_step.StepService;
import com.provider.lib_provider.wifi.IWifiProvider;

import java.util.ArrayList;

@Route(path = "/wifi/wifi_provider")
public class WifiProviderImpl implements IWifiProvider {
    @Override
    public void init(Context context, ArrayList<Parcelable> tasks) {
        Intent intent = new Intent(context, StepService.class);
        intent.putParcelableArrayListExtra("dataList", tasks);
        context.startService(intent);
    }

    @Override
    public void init(Context context) {

    }
}
