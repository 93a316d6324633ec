/*
 * Defines a result type exposing three identifier strings plus a support flag.
 */
package com.midevio.stat.oaid.supplier;

public interface IdSupplier {

    interface IdResult {

        String getOAID();

        String getVAID();

        String getAAID();

        /**
         * 是否支持 ID 获取
         */
        boolean isSupported();
    }


}
