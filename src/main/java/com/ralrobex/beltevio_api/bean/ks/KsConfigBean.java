/*
 * Wraps one AdInfo holding ad type, code id and switch strings, and prints both levels through
 * toString.
 */
package com.ralrobex.beltevio_api.bean.ks;

import com.ralrobex.lib_common.base.BaseBean;

public  class KsConfigBean extends BaseBean {

    public AdInfo adInfo;

    public static class AdInfo {
        public String adType;
        public String codeId;
        public String adSwitch;

        /**
         * Labels codeId as code_id in the output text.
         */
        @Override
        public String toString() {
            return "AdInfo{" +
                    "adType='" + adType + '\'' +
                    ", code_id='" + codeId + '\'' +
                    ", adSwitch='" + adSwitch + '\'' +
                    '}';
        }
    }



    /**
     * A null adInfo prints as null.
     */
    @Override
    public String toString() {
        return "KsConfigBean{" +
                "adInfo=" + adInfo +
                '}';
    }
}
