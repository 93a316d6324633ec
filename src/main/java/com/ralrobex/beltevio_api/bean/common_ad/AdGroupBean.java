/*
 * Carries an ad group: a completeType string and a list of AdConfig entries, each giving slot,
 * type, platform, code id, model, touch, sort and wait strings plus an autoPreload flag. Both
 * classes build readable text through toString.
 */
package com.ralrobex.beltevio_api.bean.common_ad;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

public class AdGroupBean extends BaseBean {

    public String completeType;
    public List<AdConfig> adGroupList;


    public static class AdConfig{
        public String adSlot;
        public String adType;
        public String platform;
        public String codeId;
        public String adModel;
        public String isTouch;
        public String sortOrder;
        public String isWait;//0 否 1 是 备用字段
        public boolean autoPreload;

        /**
         * Prints isWait under the label is_wait and shows autoPreload quoted like the string
         * fields.
         */
        @Override
        public String toString() {
            return "AdConfig{" +
                    "adSlot='" + adSlot + '\'' +
                    ", adType='" + adType + '\'' +
                    ", platform='" + platform + '\'' +
                    ", codeId='" + codeId + '\'' +
                    ", adModel='" + adModel + '\'' +
                    ", isTouch='" + isTouch + '\'' +
                    ", sortOrder='" + sortOrder + '\'' +
                    ", is_wait='" + isWait + '\'' +
                    ", autoPreload='" + autoPreload + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // adGroupList prints through the list's own toString, which calls AdConfig.toString for
        // each entry; a null list prints as null.
        return "AdGroupBean{" +
                "completeType='" + completeType + '\'' +
                ", adGroupList=" + adGroupList +
                '}';
    }
}
