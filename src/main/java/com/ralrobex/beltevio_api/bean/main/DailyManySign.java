/*
 * Holds sign-in data (a switch, a remaining count, the award list, today's award, a button text
 * and ad settings) and passes it between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor mirror each other: each field is written and then read back in the same
 * position. The nested SignAward and AdInfo objects travel either as typed lists or as parcelables
 * that carry their class name. The nested SignAward is its own Parcelable with five string fields.
 */
package com.ralrobex.beltevio_api.bean.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.beltevio_api.bean.AdInfo;

import java.util.List;

public class DailyManySign implements Parcelable {
    public String signSwitch;  // 签到开关
    public String remainSignNum;
    /**
     * Written with writeTypedList, so the elements go in without per-element class names and are
     * rebuilt through SignAward.CREATOR; a null list is read back as null, and an empty list comes
     * back empty.
     */
    public List<SignAward> signAwardList;
    public SignAward todayAward; //今日签到奖励
    public String commonBtn;
    public AdInfo bannerAd;
    // 广告相关
    public List<AdInfo> adList; // 广告配置

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.signSwitch);
        dest.writeString(this.remainSignNum);
        dest.writeTypedList(this.signAwardList);
        // writeParcelable stores the class name ahead of the object, which is why the matching
        // read needs a class loader; a null todayAward round-trips as null.
        dest.writeParcelable(this.todayAward, flags);
        dest.writeString(this.commonBtn);
        dest.writeParcelable(this.bannerAd, flags);
        dest.writeTypedList(this.adList);
    }

    public DailyManySign() {
    }

    /**
     * Reads must follow writeToParcel field for field; reordering or inserting one line here
     * without the same change there shifts every later value into the wrong field.
     */
    protected DailyManySign(Parcel in) {
        this.signSwitch = in.readString();
        this.remainSignNum = in.readString();
        this.signAwardList = in.createTypedArrayList(SignAward.CREATOR);
        this.todayAward = in.readParcelable(SignAward.class.getClassLoader());
        this.commonBtn = in.readString();
        this.bannerAd = in.readParcelable(AdInfo.class.getClassLoader());
        this.adList = in.createTypedArrayList(AdInfo.CREATOR);
    }

    public static final Parcelable.Creator<DailyManySign> CREATOR = new Parcelable.Creator<DailyManySign>() {
        @Override
        public DailyManySign createFromParcel(Parcel source) {
            return new DailyManySign(source);
        }

        @Override
        public DailyManySign[] newArray(int size) {
            return new DailyManySign[size];
        }
    };

    public static class SignAward implements Parcelable {
        public String type; // 奖励类型 coin：金币 cash：零钱
        public String num; // 奖励数量
        public String selected; // 是否选择 1-已选择  0-未选择
        /**
         * A String here, while the SignAward types in the other sign beans use an int dayNum, so
         * these nested classes have different parcel layouts and are not interchangeable.
         */
        public String dayNum; // 天数 第几天
        public String title; // 天数描述

        public SignAward() {
        }

        protected SignAward(Parcel in) {
            this.type = in.readString();
            this.num = in.readString();
            this.selected = in.readString();
            this.dayNum = in.readString();
            this.title = in.readString();
        }

        public static final Creator<SignAward> CREATOR = new Creator<SignAward>() {
            @Override
            public SignAward createFromParcel(Parcel source) {
                return new SignAward(source);
            }

            @Override
            public SignAward[] newArray(int size) {
                return new SignAward[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.type);
            dest.writeString(this.num);
            dest.writeString(this.selected);
            dest.writeString(this.dayNum);
            dest.writeString(this.title);
        }
    }
}
