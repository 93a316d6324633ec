package com.dalsanex.module_wifi.provider;

import android.content.Context;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.provider.lib_provider.wifi.IWifiProvider;
import com.ralrobex.beltevio_api.bean.main.NotificationBean;
import com.ralrobex.lib_common.util.NetworkUtil;
import com.ralrobex.module_main.service.NotificationService;
import com.dalsanex.module_wifi.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/wifi/wifi_provider")
public class WifiProviderImpl implements IWifiProvider {
    /** 常驻通知栏，带服务器下发的引导入口 */
    @Override
    @SuppressWarnings("unchecked")
    public void init(Context context, ArrayList<Parcelable> tasks) {
        NotificationBean bean = new NotificationBean();
        bean.title = context.getString(R.string.app_name);
        // The connection text is read once, when the service starts.
        bean.content = context.getString(NetworkUtil.isWifiActive(context) ? R.string.module_wifi_wifi_connected : R.string.module_wifi_wifi_unconnected3);
        // This raw cast neither copies the list nor checks its elements; the same list object is
        // handed over.
        bean.infoList = (List) tasks;
        NotificationService.startService(context, bean);
    }

    @Override
    public void init(Context context) {

    }
}
