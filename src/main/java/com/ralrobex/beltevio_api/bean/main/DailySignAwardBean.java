/*
 * Carries sign-in award data (remaining and completed sign counts, remaining seconds, texts, ad
 * scene ids and the award list) and parcels it for passing between Android components. Fields are
 * written in declaration order, and the protected constructor reads them back in that same order.
 * Ints are written as raw ints, and the award list is written as a typed list that is rebuilt
 * through the nested SignAward.CREATOR. The nested SignAward parcels four strings and an int day
 * number.
 */
package com.ralrobex.beltevio_api.bean.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

public class DailySignAwardBean extends BaseBean implements Parcelable {
    public String signSwitch;  // 签到开关
    /**
     * A primitive int, so an unset value stays 0 rather than null; the same holds for remainTime,
     * signNum and hasSignNum.
     */
    public int remainSignNum;  // 剩余签到次数
    public String title;  // 明天领取说明
    public String alertContent;  // 弹窗内容
    public String commonBtn;  // 按钮文字:跳转
    public String sceneIdRedouble;
    public String sceneIdAlert;  // 广告场景id
    public List<SignAward> signAwardList;  // 签到列表
    public int remainTime;  // 剩余时间 （秒）
    public int signNum;  //   单次可签到总次数
    public int hasSignNum; // 已经签到次数
    public String getAward;
    /**
     * Public no-argument constructor for code that fills the public fields directly; the parcel
     * constructor below is only reached through CREATOR.
     */
    public DailySignAwardBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.signSwitch);
        dest.writeInt(this.remainSignNum);
        dest.writeString(this.title);
        dest.writeString(this.alertContent);
        dest.writeString(this.commonBtn);
        dest.writeString(this.sceneIdRedouble);
        dest.writeString(this.sceneIdAlert);
        dest.writeTypedList(this.signAwardList);
        dest.writeInt(this.remainTime);
        dest.writeInt(this.signNum);
        dest.writeInt(this.hasSignNum);
        dest.writeString(this.getAward);
    }

    /**
     * Each read must match the type and position of the write above; reading an int where a String
     * was written, for example, misaligns every field that follows.
     */
    protected DailySignAwardBean(Parcel in) {
        this.signSwitch = in.readString();
        this.remainSignNum = in.readInt();
        this.title = in.readString();
        this.alertContent = in.readString();
        this.commonBtn = in.readString();
        this.sceneIdRedouble = in.readString();
        this.sceneIdAlert = in.readString();
        // Resolves to this class's own nested SignAward, not to DailySignBean.SignAward or
        // DailyManySign.SignAward, even though they share the simple name.
        this.signAwardList = in.createTypedArrayList(SignAward.CREATOR);
        this.remainTime = in.readInt();
        this.signNum = in.readInt();
        this.hasSignNum = in.readInt();
        this.getAward = in.readString();
    }

    public static final Parcelable.Creator<DailySignAwardBean> CREATOR = new Parcelable.Creator<DailySignAwardBean>() {
        @Override
        public DailySignAwardBean createFromParcel(Parcel source) {
            return new DailySignAwardBean(source);
        }

        @Override
        public DailySignAwardBean[] newArray(int size) {
            return new DailySignAwardBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public static class SignAward implements Parcelable {
        public String type; // 奖励类型 coin：金币 cash：零钱
        public String num; // 奖励数量
        public String selected; // 是否选择 1-已选择  0-未选择
        /**
         * Written with writeInt, so a zero here cannot be told apart from an unset day.
         */
        public int dayNum;  // 天数  第几天
        public String title; // 天数描述

        protected SignAward(Parcel in) {
            this.type = in.readString();
            this.num = in.readString();
            this.selected = in.readString();
            this.dayNum = in.readInt();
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
            dest.writeInt(this.dayNum);
            dest.writeString(this.title);
        }
    }
}
