/*
 * Wraps Umeng SDK start-up with logging off. preInit registers the app key; init also passes the
 * push secret and phone device type, then sets WeChat sharing credentials and a file provider
 * authority of package name plus ".fileprovider". All keys are read from AppGlobals.RemoteConfig,
 * so those fields must be filled first.
 */
package com.ralrobex.lib_um;

import android.app.Application;
import android.content.Context;

import com.ralrobex.lib_common.AppGlobals;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.socialize.PlatformConfig;

public class UmengInit {
    public static void init(Application application) {
        UMConfigure.setLogEnabled(false);//默认不打印
        UMConfigure.init(application, AppGlobals.RemoteConfig.sUmengAppKey, null, UMConfigure.DEVICE_TYPE_PHONE, AppGlobals.RemoteConfig.sUmengPushSecret);

        // 微信
        PlatformConfig.setWeixin(AppGlobals.RemoteConfig.sWxAppId, AppGlobals.RemoteConfig.sWxAppSecret);
        PlatformConfig.setWXFileProvider(application.getPackageName() + ".fileprovider");
    }

    public static void preInit(Application application) {
        UMConfigure.setLogEnabled(false);//默认不打印
        UMConfigure.preInit(application, AppGlobals.RemoteConfig.sUmengAppKey, null);
    }

    /**
     * 是否为主进程
     */
    public static boolean isMainProcess(Context context) {
        return UMUtils.isMainProgress(context);
    }


}
