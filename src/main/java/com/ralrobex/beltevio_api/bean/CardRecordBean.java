/*
 * Holds the result of opening one card: scene ids for prompts, ad codes and platform flags as
 * strings, reward values and nested ad objects. alertAdInfo, CardSplash and RedoubleAdPlatform can
 * be passed through a Parcel. Each reads its fields in exactly the order its writeToParcel writes
 * them, so reordering one side breaks the other. The outer bean does not implement Parcelable.
 */
package com.ralrobex.beltevio_api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.reward.RewardBean;

public class CardRecordBean extends BaseBean {


    public String cardId;
    public String sceneIdAlert;
    public String sceneIdCloseAlert;
    public String sceneIdRedouble;
    public String sceneIdVideo;
    public String pageStyle; //funballs原生模板，不填默认为原生9宫格

    /**
     * Uses AdInfo, which is Parcelable, so this member can go into a Bundle on its own.
     */
    public AdInfo alertAdInfo;
    /**
     * 可提现现金不显示现金红包的刮刮卡打开方式，1：古新版，显示小钱袋，
     * 2：显示刮卡红包翻牌动画
     */
    public String adStyle; //广告样式
    /**
     * Both redoubleNum and isRedouble are strings here. RedoubleAdPlatform keeps its own separate
     * redoubleNum as an int and its own isRedouble.
     */
    public String redoubleNum;
    public String recordId;
    public String status;
    public String rewardType;
    public String cardType;
    public String isHit;
    /**
     * reward is a float and money is an int, so converting between them changes the type and may
     * drop the fraction.
     */
    public float reward; //红包金额
    /**
     * 我的游戏红包
     */
    public int money;
    public String isNew; //this is a new user
    public String videoAdCodeID;
    public String picAdCodeID;
    public String showVideoAd; //0无1、2腾讯 3百度 4TopOn  默认值为3  （cardType:33 为拆利是广告）
    public String showPicAd; //0无1、2腾讯 3百度 4TopOn  默认值为3 （cardType:33 为拆利是广告）

    public String videoPlatform; //0自投1广点通 2百度 3字节  默认值为2 （cardType:33 为拆利是广告）
    public String picPlatform; //0自投1广点通 2百度 3字节  默认值为2 （cardType:33 为拆利是广告）
    public String videoExpId; //csj视频广告ID（cardType:33为拆利是广告）
    public String picExpId; //csj图片广告ID（cardType:33 为拆利是广告）
    public InviteBean.ShareBean share; //刮卡红包分享信息，用于分享，无则隐藏分享
    public String isRedouble; //是否展示翻倍
    public RedoubleAdPlatform redoubleAdPlatform;
    public UserBean user;
    public RewardBean.InsertAdInfo insAd;

    public CardSplash cardSplash; //开屏广告 和alert，splash二选一

    /**
     * Its only constructor takes a Parcel and is protected, so it is built through CREATOR or by
     * code in this package or a subclass.
     */
    public static class CardSplash implements Parcelable {
        public String cardSplashType;
        public String adId;
        public String img;
        public String url;
        public String app_id;
        public String code_id;

        /**
         * Reads six strings in the same order writeToParcel writes them: type, adId, img, url,
         * app_id, code_id.
         */
        protected CardSplash(Parcel in) {
            cardSplashType = in.readString();
            adId = in.readString();
            img = in.readString();
            url = in.readString();
            app_id = in.readString();
            code_id = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cardSplashType);
            dest.writeString(adId);
            dest.writeString(img);
            dest.writeString(url);
            dest.writeString(app_id);
            dest.writeString(code_id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds CREATOR by name; newArray returns an array of nulls.
         */
        public static final Creator<CardSplash> CREATOR = new Creator<CardSplash>() {
            @Override
            public CardSplash createFromParcel(Parcel in) {
                return new CardSplash(in);
            }

            @Override
            public CardSplash[] newArray(int size) {
                return new CardSplash[size];
            }
        };
    }


    public static class RedoubleAdPlatform implements Parcelable {
        public String app_id;
        public String code_id;
        public String redoubleAdType;
        public int redoubleNum;
        public String isRedouble; //是否展示展示翻倍

        /**
         * Unlike CardSplash, it has a no-arg constructor, so code can create one and set its
         * fields directly.
         */
        public RedoubleAdPlatform() {
        }


        protected RedoubleAdPlatform(Parcel in) {
            app_id = in.readString();
            code_id = in.readString();
            redoubleAdType = in.readString();
            // redoubleNum is the fourth value on both sides and goes through readInt and writeInt;
            // the strings around it go through readString and writeString.
            redoubleNum = in.readInt();
            isRedouble = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(app_id);
            dest.writeString(code_id);
            dest.writeString(redoubleAdType);
            dest.writeInt(redoubleNum);
            dest.writeString(isRedouble);
        }

        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Rebuilds instances through the protected Parcel constructor; newArray returns an array
         * of nulls.
         */
        public static final Creator<RedoubleAdPlatform> CREATOR = new Creator<RedoubleAdPlatform>() {
            @Override
            public RedoubleAdPlatform createFromParcel(Parcel in) {
                return new RedoubleAdPlatform(in);
            }

            @Override
            public RedoubleAdPlatform[] newArray(int size) {
                return new RedoubleAdPlatform[size];
            }
        };


    }

    /**
     * A plain holder without Parcelable support; displayType and ignoreSkip keep their codes as
     * strings.
     */
    public static class TableScreenAd {
        public String adId;
        public String adType;
        public String codeId;
        public String img;
        public String url;
        //显示类型  1只显示开屏 2只显示插屏 3开屏插屏都显示
        public String displayType;
        // 类型0不是， 1才是
        public String ignoreSkip;
    }


}
