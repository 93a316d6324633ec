/*
 * Holds daily sign-in state (counts, countdown seconds, texts, four ad scene ids, a force-sign
 * flag, time bonus settings and the award list) and makes it Parcelable. The parcel order is not
 * the declaration order: after hasSignNum it continues with forceSign, sceneIdSignClose and
 * sceneIdSecondGetAward, then fullTime, videoTime, fullSwitch and videoSwitch. The protected
 * constructor and writeToParcel share that order exactly, so neither may change without the other.
 * New instances come from CREATOR, subclasses or same-package code, since the only constructor is
 * protected.
 */
package com.ralrobex.beltevio_api.bean.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

public class DailySignBean extends BaseBean implements Parcelable {
    public String signSwitch;  // 签到开关
    public int remainSignNum;  // 剩余签到次数
    public String title;  // 明天可领
    public String alertContent;  // 弹窗内容
    public String nextCashMsg;  // 下一次提现兑换计划说明
    public String commonBtn;  // 按钮文字:跳转
    public String sceneIdGetAward;  // 领取奖励广告场景id
    public String sceneIdAlert;  // 广告场景id
    public String sceneIdSecondGetAward;  // 二次领取奖励广告场景id
    /**
     * Declared before signAwardList but parceled near the end, after forceSign; what must stay in
     * step is its position in the two parcel methods, not its place here.
     */
    public String sceneIdSignClose;  // 关闭
    public List<SignAward> signAwardList;  // 签到列表
    public int remainTime;  // 用户剩余多久才能完成当前任务，如已完全完成任务，该字段不变化显示为0；
    public int signNum;  //   单次可签到总次数
    public int hasSignNum; // 已经签到次数
    public String forceSign; // 是否强制签到  0-不是  1-是
    /**
     * Parceled after fullTime, not before it; videoTime and fullTime swap order relative to their
     * declarations, as do videoSwitch and fullSwitch.
     */
    public int videoTime;  // 看视频加时（秒）；
    public int fullTime;  // 完成翻倍补时（秒）
    public int videoSwitch;  // 视频是否加时，0-不加时，1-加时；
    public int fullSwitch;  // 完成翻倍是否补时，0-否，1-是。

    /**
     * The only constructor, and it reads from a parcel, so it cannot build an empty instance.
     */
    protected DailySignBean(Parcel in) {
        this.signSwitch = in.readString();
        this.remainSignNum = in.readInt();
        this.title = in.readString();
        this.alertContent = in.readString();
        this.nextCashMsg = in.readString();
        this.commonBtn = in.readString();
        this.sceneIdGetAward = in.readString();
        this.sceneIdAlert = in.readString();
        this.signAwardList = in.createTypedArrayList(SignAward.CREATOR);
        this.remainTime = in.readInt();
        this.signNum = in.readInt();
        this.hasSignNum = in.readInt();
        this.forceSign = in.readString();
        // From here on the read order departs from the declaration order and mirrors
        // writeToParcel, which keeps each value in its own field.
        this.sceneIdSignClose = in.readString();
        this.sceneIdSecondGetAward = in.readString();
        this.fullTime = in.readInt();
        this.videoTime = in.readInt();
        this.fullSwitch = in.readInt();
        this.videoSwitch = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.signSwitch);
        dest.writeInt(this.remainSignNum);
        dest.writeString(this.title);
        dest.writeString(this.alertContent);
        dest.writeString(this.nextCashMsg);
        dest.writeString(this.commonBtn);
        dest.writeString(this.sceneIdGetAward);
        dest.writeString(this.sceneIdAlert);
        // A null list writes a length of -1 and comes back as null from createTypedArrayList,
        // while an empty list comes back as an empty list.
        dest.writeTypedList(this.signAwardList);
        dest.writeInt(this.remainTime);
        dest.writeInt(this.signNum);
        dest.writeInt(this.hasSignNum);
        dest.writeString(this.forceSign);
        dest.writeString(this.sceneIdSignClose);
        dest.writeString(this.sceneIdSecondGetAward);
        dest.writeInt(this.fullTime);
        dest.writeInt(this.videoTime);
        dest.writeInt(this.fullSwitch);
        dest.writeInt(this.videoSwitch);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DailySignBean> CREATOR = new Parcelable.Creator<DailySignBean>() {
        @Override
        public DailySignBean createFromParcel(Parcel source) {
            return new DailySignBean(source);
        }

        @Override
        public DailySignBean[] newArray(int size) {
            return new DailySignBean[size];
        }
    };

    public static class SignAward implements Parcelable {
        public String type; // 奖励类型 coin：金币 cash：零钱
        public String num; // 奖励数量
        public String selected; // 是否选择 1-已选择  0-未选择
        /**
         * Same layout as DailySignAwardBean.SignAward (four strings and an int) but a separate
         * class, so each outer bean's CREATOR builds only its own nested type.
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
