package com.ralrobex.lib_oaid2.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.midevio.stat.oaid.IdCallback;
import com.midevio.stat.oaid.OaidHolder;
import com.provider.lib_provider.oaid.IOAIDProvider;

/**
 * OAID（匿名设备标识）服务：结果记在 OaidHolder
 */
@Route(path = "/oaid/provider")
public class OAIDProvider implements IOAIDProvider {

    /**
     * Results stay in this holder, and isSupported and getOAID read from it.
     */
    private final OaidHolder holder = new OaidHolder();

    @Override
    public void init(Context context) {
        // 未集成厂商 OAID SDK：没有可用的 IdResult，按不支持记录
        new IdCallback(holder, System.currentTimeMillis()).onIdsReceived(null);
    }

    @Override
    public boolean isSupported() {
        return holder.supported;
    }

    @Override
    public String getOAID() {
        // This never returns null, and a missing id reads as an empty string.
        return holder.oaid == null ? "" : holder.oaid;
    }
}
