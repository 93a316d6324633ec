package com.provider.lib_provider.oaid;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * OAID 服务
 */
public interface IOAIDProvider extends IProvider {

    /**
     * Check this before relying on the value from getOAID.
     */
    boolean isSupported();

    String getOAID();
}
