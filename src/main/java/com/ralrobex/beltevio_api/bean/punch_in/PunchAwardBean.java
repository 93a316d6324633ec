/*
 * Describes a punch-in reward (coin, cash and doubling amounts, a reward string, and video, banner
 * and alert ad settings) and passes it between Android components as a Parcelable. writeToParcel
 * and the protected constructor walk the fields in the same sequence. Each nested ad object is
 * stored with writeParcelable, so its class name travels with it and the matching read supplies
 * that class's loader. VideoAd and BannerAd have identical shapes and parcel code but are separate
 * types, so a parcel written from one is restored as that same class.
 */
package com.ralrobex.beltevio_api.bean.punch_in;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.AdInfo;

public class PunchAwardBean extends BaseBean implements Parcelable {
    public VideoAd videoAd;
    public String reward; // 奖励金额
    public int redoubleNum; // 奖励黄金台
    public int coinNum; // 奖励金币
    /**
     * A double, parceled with writeDouble; it is stored independently of the String reward beside
     * it.
     */
    public double cashNum; // 奖励金额
    public BannerAd bannerAd; // 加速赛场扣除时长广告位
    public AdInfo alertAdInfo; //  弹窗广告

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null ad objects are allowed: writeParcelable records a null and readParcelable returns
        // null for it.
        dest.writeParcelable(this.videoAd, flags);
        dest.writeString(this.reward);
        dest.writeInt(this.redoubleNum);
        dest.writeInt(this.coinNum);
        dest.writeDouble(this.cashNum);
        dest.writeParcelable(this.bannerAd, flags);
        dest.writeParcelable(this.alertAdInfo, flags);
    }

    public PunchAwardBean() {
    }

    protected PunchAwardBean(Parcel in) {
        // Each readParcelable uses the loader of the expected class to resolve the stored class
        // name, so changing a field's type means changing both this loader and the writer.
        this.videoAd = in.readParcelable(VideoAd.class.getClassLoader());
        this.reward = in.readString();
        this.redoubleNum = in.readInt();
        this.coinNum = in.readInt();
        this.cashNum = in.readDouble();
        this.bannerAd = in.readParcelable(BannerAd.class.getClassLoader());
        this.alertAdInfo = in.readParcelable(AdInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<PunchAwardBean> CREATOR = new Parcelable.Creator<PunchAwardBean>() {
        @Override
        public PunchAwardBean createFromParcel(Parcel source) {
            return new PunchAwardBean(source);
        }

        @Override
        public PunchAwardBean[] newArray(int size) {
            return new PunchAwardBean[size];
        }
    };

    public static class VideoAd implements Parcelable {
        public String codeId;
        public int adSwitch;
        public String adType;

        public VideoAd() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // adType goes first although codeId is declared first; the constructor below reads in
            // this parcel order, not in declaration order.
            dest.writeString(this.adType);
            dest.writeString(this.codeId);
            dest.writeInt(this.adSwitch);
        }

        protected VideoAd(Parcel in) {
            this.adType = in.readString();
            this.codeId = in.readString();
            this.adSwitch = in.readInt();
        }

        public static final Creator<VideoAd> CREATOR = new Creator<VideoAd>() {
            @Override
            public VideoAd createFromParcel(Parcel source) {
                return new VideoAd(source);
            }

            @Override
            public VideoAd[] newArray(int size) {
                return new VideoAd[size];
            }
        };
    }

    /**
     * Same fields and parcel order as VideoAd but a separate type, so the two CREATORs are not
     * interchangeable.
     */
    public static class BannerAd implements Parcelable {
        public String codeId;
        public int adSwitch;
        public String adType;

        public BannerAd() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.adType);
            dest.writeString(this.codeId);
            dest.writeInt(this.adSwitch);
        }

        protected BannerAd(Parcel in) {
            this.adType = in.readString();
            this.codeId = in.readString();
            this.adSwitch = in.readInt();
        }

        public static final Creator<BannerAd> CREATOR = new Creator<BannerAd>() {
            @Override
            public BannerAd createFromParcel(Parcel source) {
                return new BannerAd(source);
            }

            @Override
            public BannerAd[] newArray(int size) {
                return new BannerAd[size];
            }
        };
    }
}
