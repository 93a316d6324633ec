/*
 * Holds preload settings as public fields: a boolean switch, an AdConfig with four Info slots that
 * each pair a type string with a code id, a TopOnAd group of single strings and string lists, and
 * two source strings. None of the classes changes state. The three toString overrides nest, so
 * printing the outer object calls AdConfig.toString and TopOnAd.toString, and AdConfig in turn
 * prints each Info.
 */
package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

public class ADPreloadConfig extends BaseBean {

    // 预加载开关，布尔值
    public boolean preload;

    public AdConfig adConfig;

    public TopOnAd toponAd;

    public String callback_source;
    public String source_grow_type;

    @Override
    public String toString() {
        // String concatenation turns a null member into the text null, so a bean with no adConfig
        // prints adConfig=null instead of throwing.
        return "ADPreloadConfig{" +
                "preload=" + preload +
                ", adConfig=" + adConfig +
                ", toponAd=" + toponAd +
                ", callback_source=" + callback_source +
                ", source_grow_type=" + source_grow_type +
                '}';
    }

    public static class AdConfig {
        public Info cardBefore;

        public Info cardRewardDouble;

        public Info taskRewardDouble;

        public Info videoTask;

        @Override
        public String toString() {
            return "AdConfig{" +
                    "cardBefore=" + cardBefore +
                    ", cardRewardDouble=" + cardRewardDouble +
                    ", taskRewardDouble=" + taskRewardDouble +
                    ", videoTask=" + videoTask +
                    '}';
        }

        public static class Info {
            public String adType;
            public String code_id;

            @Override
            public String toString() {
                // Unlike the outer toString, this one wraps each string in quotes, so a null
                // code_id prints as 'null'.
                return "Info{" +
                        "adType='" + adType + '\'' +
                        ", code_id='" + code_id + '\'' +
                        '}';
            }
        }
    }

    public static class TopOnAd {
        public String openApp;
        public String closeAd;

        public String isReady;

        public String splashAd;
        /**
         * Each list prints through List.toString, so two entries show as [x, y], and a null list
         * prints as null without quotes.
         */
        public List<String> videoAd;
        public List<String> nativeAd;
        public List<String> picAd;
        public List<String> fullAd;
        public List<String> picFullAd;

        @Override
        public String toString() {
            return "TopOnAd{" +
                    "openApp='" + openApp + '\'' +
                    ", closeAd='" + closeAd + '\'' +
                    ", isReady='" + isReady + '\'' +
                    ", splashAd='" + splashAd + '\'' +
                    ", videoAd=" + videoAd +
                    ", nativeAd=" + nativeAd +
                    ", picAd=" + picAd +
                    ", fullAd=" + fullAd +
                    ", picFullAd=" + picFullAd +
                    '}';
        }
    }
}
