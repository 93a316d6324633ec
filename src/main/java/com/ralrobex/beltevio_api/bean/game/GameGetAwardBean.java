/*
 * Carries a game award result with a nested AdInfo, and lets both be passed between Android
 * components through a Parcel. writeToParcel and the Parcel constructor walk the fields in the
 * same order, so the reader pulls back exactly what the writer put down. CREATOR is the entry
 * point the platform uses to rebuild either class.
 */
package com.ralrobex.beltevio_api.bean.game;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;

public class GameGetAwardBean extends BaseBean implements Parcelable {

    public AdInfo adInfo;
    public String award;//红包
    public int redoubleNum;//倍数
    public String coinPrice;// 转金币价格
    public String moneyId;// 当前玩法的id

    public GameGetAwardBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the AdInfo class name before its fields, so a null adInfo also
        // round-trips as null.
        dest.writeParcelable(this.adInfo, flags);
        dest.writeString(this.award);
        dest.writeInt(this.redoubleNum);
        dest.writeString(this.coinPrice);
        dest.writeString(this.moneyId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected GameGetAwardBean(Parcel in) {
        // Needs AdInfo's class loader to resolve the stored class name; each read must mirror the
        // write order, field by field.
        this.adInfo = in.readParcelable(AdInfo.class.getClassLoader());
        this.award = in.readString();
        this.redoubleNum = in.readInt();
        this.coinPrice = in.readString();
        this.moneyId = in.readString();
    }

    public static class AdInfo implements Parcelable{
        public String adType;
        public String pic_code_id;
        public String video_code_id;
        public String ad_switch;

        public AdInfo(){super();}

        /**
         * Four strings in a fixed order; a null string is written as null and read back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.adType);
            dest.writeString(this.pic_code_id);
            dest.writeString(this.video_code_id);
            dest.writeString(this.ad_switch);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Reads in the same order as writeToParcel; reordering either side shifts every later
         * field.
         */
        protected AdInfo(Parcel in) {
            this.adType = in.readString();
            this.pic_code_id = in.readString();
            this.video_code_id = in.readString();
            this.ad_switch = in.readString();
        }

        public static final Creator<AdInfo> CREATOR = new Creator<AdInfo>() {
            @Override
            public AdInfo createFromParcel(Parcel source) {
                return new AdInfo(source);
            }

            @Override
            public AdInfo[] newArray(int size) {
                return new AdInfo[size];
            }
        };
    }

    public static final Parcelable.Creator<GameGetAwardBean> CREATOR = new Parcelable.Creator<GameGetAwardBean>() {
        @Override
        public GameGetAwardBean createFromParcel(Parcel source) {
            return new GameGetAwardBean(source);
        }

        @Override
        public GameGetAwardBean[] newArray(int size) {
            return new GameGetAwardBean[size];
        }
    };
}
