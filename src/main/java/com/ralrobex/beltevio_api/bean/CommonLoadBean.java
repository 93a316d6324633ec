/*
 * Groups shared settings: alert and stay-prompt scene ids, a novice guide list, a novice red bag,
 * timing values in AppOGraw, and lists of preload codes and guide lines. GlobalToStay, NoviceGuide
 * and NoviceRedBag implement Parcelable with a protected Parcel constructor and a CREATOR. Each
 * writes and reads its fields in one fixed order that both sides must share. NoviceRedBag also
 * carries a list of AdInfo, so its parcel form also depends on AdInfo's own order.
 */
package com.ralrobex.beltevio_api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.main.DailyManySign;
import com.ralrobex.beltevio_api.bean.main.NotificationBean;

import java.util.List;

/**
 * Main中需要的通用参数
 */

public class CommonLoadBean extends BaseBean {
    public SwitchHomeAlert switch_home_alert; // alert ab测试方案，对应sceneId
    public GlobalToStay globalToStay; //全局挽留
    public List<NoviceGuide> noviceGuideList; //新手引导
    public NoviceRedBag noviceRedBag; //新手红包
    public AppOGraw appOGraw;
    public DailyManySign dailyManySign; //金币浮窗上方tips
    /**
     * A string scene id, null when unset.
     */
    public String mainFullSceneId;

    /**
     * A list of code strings, null when unset.
     */
    public List<String> errorPreloadCode;
    /**
     * Uses AdInfo, which is Parcelable, so this member can be passed on its own.
     */
    public AdInfo forceAlertAdInfo;
    public List<NotificationBean.GuideInfo> lkSnList; //服务器下发的刮卡语句
    public String analogChargingSceneId;

    /**
     * everyUTime, everyUShow and initAppCheckTime are ints that read 0 when unset, and the other
     * members are strings.
     */
    public static class AppOGraw {
        public String sceneId;
        public String everyUSceneID;
        public String everyUType;
        public int everyUTime; //uid每轮询
        public int everyUShow;

        public String initAppCheckType;
        public int initAppCheckTime;
    }

    /**
     * times is an int count that reads 0 when unset.
     */
    public static class SwitchHomeAlert {
        public String sceneId;
        public String fire; //开关 1、开关打开 其他开关关闭
        public int times;
    }

    /**
     * Three strings; its only constructor takes a Parcel and is protected, so instances come from
     * CREATOR or from this package or subclasses.
     */
    public static class GlobalToStay implements Parcelable {

        public String toStaySceneId;
        public String leftButton;
        public String rightButton;

        /**
         * Reads the three strings in the order writeToParcel writes them; swapping two lines would
         * swap the button texts.
         */
        protected GlobalToStay(Parcel in) {
            toStaySceneId = in.readString();
            leftButton = in.readString();
            rightButton = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(toStaySceneId);
            dest.writeString(leftButton);
            dest.writeString(rightButton);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds CREATOR by name; newArray returns an array of nulls.
         */
        public static final Creator<GlobalToStay> CREATOR = new Creator<GlobalToStay>() {
            @Override
            public GlobalToStay createFromParcel(Parcel in) {
                return new GlobalToStay(in);
            }

            @Override
            public GlobalToStay[] newArray(int size) {
                return new GlobalToStay[size];
            }
        };
    }

    /**
     * Six strings, with type holding the code listed in the note.
     */
    public static class NoviceGuide implements Parcelable {
        public String adId;
        public String type; //类型 1:领取任务,3:激励视频广告,4:左划动画,5:下划动画,6:祝贺弹框,7青少年弹窗 11：未注册无收益弹窗
        public String img;
        public String url;

        public String title;
        public String info;

        /**
         * Reads in write order: adId, type, img, url, title, info.
         */
        protected NoviceGuide(Parcel in) {
            adId = in.readString();
            type = in.readString();
            img = in.readString();
            url = in.readString();
            title = in.readString();
            info = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(adId);
            dest.writeString(type);
            dest.writeString(img);
            dest.writeString(url);
            dest.writeString(title);
            dest.writeString(info);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds one guide from a Parcel; newArray returns an array of nulls.
         */
        public static final Creator<NoviceGuide> CREATOR = new Creator<NoviceGuide>() {
            @Override
            public NoviceGuide createFromParcel(Parcel in) {
                return new NoviceGuide(in);
            }

            @Override
            public NoviceGuide[] newArray(int size) {
                return new NoviceGuide[size];
            }
        };
    }

    /**
     * Mixes number types: money is a double, coin and the time and switch values are ints, and the
     * rest are strings plus an AdInfo list.
     */
    public static class NoviceRedBag implements Parcelable {
        public int videoTime; //每日重复视频播放的次数
        public double money;
        public int coin;
        public String canGet; //0不可以领取并弹框
        public String sceneIdGetAward; //领取新手红包sceneID
        public String sceneIdAlert;
        public List<AdInfo> adList;
        public String forceSign;
        public String newTips;
        public String sceneIdNRBClose;
        public String sceneIdSecondGetAward;
        public int fullTime; //每日重复全屏播放的次数
        public int fullSwitch; // 全屏开关，0是不展示
        public int videoSwitch; // 视频开关，0是不展示

        /**
         * The parcel order differs from the declaration order. videoTime is declared first but is
         * read after fullTime, matching writeToParcel. A new field must go in at the same position
         * on both sides.
         */
        protected NoviceRedBag(Parcel in) {
            money = in.readDouble();
            coin = in.readInt();
            canGet = in.readString();
            sceneIdGetAward = in.readString();
            sceneIdAlert = in.readString();
            // Rebuilds each list element through AdInfo.CREATOR; this pairs with writeTypedList in
            // writeToParcel.
            adList = in.createTypedArrayList(AdInfo.CREATOR);
            forceSign = in.readString();
            newTips = in.readString();
            sceneIdNRBClose = in.readString();
            sceneIdSecondGetAward = in.readString();
            fullTime = in.readInt();
            videoTime = in.readInt();
            fullSwitch = in.readInt();
            videoSwitch = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes in exactly the order the Parcel constructor reads: the double first, then the
            // int, the strings, the list, and the four trailing ints.
            dest.writeDouble(money);
            dest.writeInt(coin);
            dest.writeString(canGet);
            dest.writeString(sceneIdGetAward);
            dest.writeString(sceneIdAlert);
            dest.writeTypedList(adList);
            dest.writeString(forceSign);
            dest.writeString(newTips);
            dest.writeString(sceneIdNRBClose);
            dest.writeString(sceneIdSecondGetAward);
            dest.writeInt(fullTime);
            dest.writeInt(videoTime);
            dest.writeInt(fullSwitch);
            dest.writeInt(videoSwitch);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds CREATOR by name; newArray returns an array of nulls.
         */
        public static final Creator<NoviceRedBag> CREATOR = new Creator<NoviceRedBag>() {
            @Override
            public NoviceRedBag createFromParcel(Parcel in) {
                return new NoviceRedBag(in);
            }

            @Override
            public NoviceRedBag[] newArray(int size) {
                return new NoviceRedBag[size];
            }
        };
    }

}
