package com.dalsanex.module_wifi.provider;

import android.content.Context;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.provider.lib_provider.wifi.IWifiProvider;
import com.ralrobex.beltevio_api.bean.main.NotificationBean;
import com.ralrobex.module_main.service.NotificationService;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/wifi/wifi_provider")
public class WifiProviderImpl implements IWifiProvider {
    /** 常驻通知栏，带服务器下发的引导入口 */
    @Override
    @SuppressWarnings("unchecked")
    public void init(Context context, ArrayList<Parcelable> tasks) {
        NotificationBean bean = new NotificationBean();
        bean.infoList = (List) tasks;
        NotificationService.startService(context, bean);
    }

    @Override
    public void init(Context context) {

    }
}
