/*
 * Holds one reward result: a card id, a RewardType, a float money amount and interstitial ad
 * settings. The nested InsertAdInfo can be sent through an Android Parcel. RewardBean itself is
 * not Parcelable.
 */
package com.ralrobex.beltevio_api.bean.reward;

import android.os.Parcel;
import android.os.Parcelable;

public class RewardBean {
    public float winningMoney;//0.3
    public String cardId;//id
    public RewardType rewardType;
    public InsertAdInfo insertAdInfo;

    /**
     * The parameter order (cardId, rewardType, winningMoney, insertAdInfo) differs from the field
     * order. Each argument is stored unchecked, so insertAdInfo may be null.
     */
    public RewardBean(String cardId, RewardType rewardType, float winningMoney, InsertAdInfo insertAdInfo) {
        this.cardId = cardId;
        this.rewardType = rewardType;
        this.winningMoney = winningMoney;
        this.insertAdInfo = insertAdInfo;
    }

    public static class InsertAdInfo implements Parcelable {
        public int insCountdown;//插屏倒计时 目前仅视频有	0,5,10
        public String insAdCodeID;//插屏广告id 视频为控制为5 但是积分区没传递这个参数，
        public String insPlatform;//插屏广告平台   头条 gdt
        public String insAdStyle;//插屏广告样式
        public String showInsAd;//是否显示插屏广告

        public InsertAdInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.showInsAd);
            dest.writeString(this.insAdCodeID);
            dest.writeString(this.insPlatform);
            dest.writeString(this.insAdStyle);
            dest.writeInt(this.insCountdown);
        }

        /**
         * Reads fields back in the order writeToParcel wrote them. Swapping any two reads would
         * put values into the wrong fields.
         */
        protected InsertAdInfo(Parcel in) {
            this.showInsAd = in.readString();
            this.insAdCodeID = in.readString();
            this.insPlatform = in.readString();
            this.insAdStyle = in.readString();
            this.insCountdown = in.readInt();
        }

        public static final Parcelable.Creator<InsertAdInfo> CREATOR = new Parcelable.Creator<InsertAdInfo>() {
            @Override
            public InsertAdInfo createFromParcel(Parcel source) {
                return new InsertAdInfo(source);
            }

            @Override
            public InsertAdInfo[] newArray(int size) {
                return new InsertAdInfo[size];
            }
        };
    }
}
