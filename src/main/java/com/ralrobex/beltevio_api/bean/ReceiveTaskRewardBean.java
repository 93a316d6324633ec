/*
 * Task reward result passed between Android components as a Parcel. writeToParcel writes the two
 * ad objects, alertAdInfo and user through writeParcelable, with the scalars in between. The
 * protected Parcel constructor reads everything back in the same order, so the two must change
 * together. Each nested ad class flattens its own fields the same way and exposes its own CREATOR.
 */
package com.ralrobex.beltevio_api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * @description 任务奖励领取
 */
public class ReceiveTaskRewardBean extends BaseBean implements Parcelable {
    public RedoubleAdInfo redoubleAdInfo; //翻倍广告
    public PicAdInfo picAdInfo;
    public int remainTimes;//今日剩余的可集卡数(包含任务)；可能为-1，表示今日可集卡数无上限
    public String reward;//奖励金币
    public AdInfo alertAdInfo;//弹窗广告信息
    public UserBean user;//用户卡片信息
    //交互次数测试功能
    public String multiTitle;
    public String multiInfo;
    public String multiTips;

    /**
     * Doubling-ad settings, serialized field by field; writeToParcel and the Parcel constructor
     * share the order adType, isRedouble, app_id, code_id, ad_switch.
     */
    public static class RedoubleAdInfo implements Parcelable {
        public String adType;//广告平台类型
        public int isRedouble;//是否知名翻倍，1：是，0：否
        public String app_id;
        public String code_id;
        public int ad_switch;

        /**
         * Public no-arg constructor for direct creation; the Parcel constructor is protected and
         * is reached through CREATOR.
         */
        public RedoubleAdInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(adType);
            dest.writeInt(isRedouble);
            dest.writeString(app_id);
            dest.writeString(code_id);
            dest.writeInt(ad_switch);
        }

        /**
         * Reads in exactly the write order; a mismatch would shift every later value, for example
         * reading isRedouble's int slot as a string.
         */
        protected RedoubleAdInfo(Parcel in) {
            adType = in.readString();
            isRedouble = in.readInt();
            app_id = in.readString();
            code_id = in.readString();
            ad_switch = in.readInt();
        }

        /**
         * Android looks up this static CREATOR to rebuild a RedoubleAdInfo from a Parcel or to
         * allocate an array of them.
         */
        public static final Creator<RedoubleAdInfo> CREATOR = new Creator<RedoubleAdInfo>() {
            @Override
            public RedoubleAdInfo createFromParcel(Parcel in) {
                return new RedoubleAdInfo(in);
            }

            @Override
            public RedoubleAdInfo[] newArray(int size) {
                return new RedoubleAdInfo[size];
            }
        };
    }

    /**
     * Picture-ad settings: six strings, then one int, written and read in the same order.
     */
    public static class PicAdInfo implements Parcelable {
        public String adId;
        public String img;
        public String url;
        public String app_id;
        public String code_id;
        public String adType;
        public int adSwitch;

        public PicAdInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(adId);
            dest.writeString(img);
            dest.writeString(url);
            dest.writeString(app_id);
            dest.writeString(code_id);
            dest.writeString(adType);
            dest.writeInt(adSwitch);
        }

        /**
         * Mirrors writeToParcel: adId through adType as strings, then adSwitch as the final int.
         */
        protected PicAdInfo(Parcel in) {
            adId = in.readString();
            img = in.readString();
            url = in.readString();
            app_id = in.readString();
            code_id = in.readString();
            adType = in.readString();
            adSwitch = in.readInt();
        }

        public static final Creator<PicAdInfo> CREATOR = new Creator<PicAdInfo>() {
            @Override
            public PicAdInfo createFromParcel(Parcel in) {
                return new PicAdInfo(in);
            }

            @Override
            public PicAdInfo[] newArray(int size) {
                return new PicAdInfo[size];
            }
        };
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable records the class name before the data, or a null marker when the field is
     * null, so a null ad or user survives the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.redoubleAdInfo, flags);
        dest.writeParcelable(this.picAdInfo, flags);
        dest.writeInt(this.remainTimes);
        dest.writeString(this.reward);
        dest.writeParcelable(this.alertAdInfo, flags);
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.multiTitle);
        dest.writeString(this.multiInfo);
        dest.writeString(this.multiTips);
    }

    public ReceiveTaskRewardBean() {
    }

    /**
     * Reads in the write order. Each readParcelable gets its type's class loader so the stored
     * class name can be resolved, and it returns null where null was written.
     */
    protected ReceiveTaskRewardBean(Parcel in) {
        this.redoubleAdInfo = in.readParcelable(RedoubleAdInfo.class.getClassLoader());
        this.picAdInfo = in.readParcelable(PicAdInfo.class.getClassLoader());
        this.remainTimes = in.readInt();
        this.reward = in.readString();
        this.alertAdInfo = in.readParcelable(AdInfo.class.getClassLoader());
        this.user = in.readParcelable(UserBean.class.getClassLoader());
        this.multiTitle = in.readString();
        this.multiInfo = in.readString();
        this.multiTips = in.readString();
    }

    /**
     * Found by Android through the CREATOR field name to recreate this bean or to size an array of
     * it.
     */
    public static final Creator<ReceiveTaskRewardBean> CREATOR = new Creator<ReceiveTaskRewardBean>() {
        @Override
        public ReceiveTaskRewardBean createFromParcel(Parcel source) {
            return new ReceiveTaskRewardBean(source);
        }

        @Override
        public ReceiveTaskRewardBean[] newArray(int size) {
            return new ReceiveTaskRewardBean[size];
        }
    };
}
