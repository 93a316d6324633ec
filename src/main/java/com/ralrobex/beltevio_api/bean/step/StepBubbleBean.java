/*
 * Holds the result of a step-bubble claim: a doubled flag, a reward, the ad platform and code id
 * used for doubling, and a record id. It can travel in a Parcel, where the write and read methods
 * must keep the same field order.
 */
package com.ralrobex.beltevio_api.bean.step;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;

/**
 *     u_id	用户id
 * recordId	记录id
 * bubbleId	气泡id
 * redouble	是否翻倍0否1是
 * reward	奖励金额
 * redoubleAdPlatform	翻倍广告平台
 * redoubleAdCodeId	翻倍广告代码id
 */

public class StepBubbleBean extends BaseBean implements Parcelable {
    public boolean redouble;//: false,
    public int reward;//: 0 奖励金额
    public String redoubleAdPlatform;//翻倍广告平台
    public String redoubleAdCodeId;//翻倍广告代码id
    public String recordId;

    /**
     * A public no-arg constructor, so an instance can be created empty and filled field by field.
     * The other constructor is only for Parcel reads.
     */
    public StepBubbleBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as one byte. For example, true becomes 1 and false becomes 0.
        dest.writeByte(this.redouble ? (byte) 1 : (byte) 0);
        dest.writeInt(this.reward);
        dest.writeString(this.redoubleAdPlatform);
        dest.writeString(this.redoubleAdCodeId);
        dest.writeString(this.recordId);
    }

    protected StepBubbleBean(Parcel in) {
        // Any non-zero byte reads back as true, so 1 gives true and 0 gives false.
        this.redouble = in.readByte() != 0;
        this.reward = in.readInt();
        this.redoubleAdPlatform = in.readString();
        this.redoubleAdCodeId = in.readString();
        this.recordId = in.readString();
    }

    public static final Creator<StepBubbleBean> CREATOR = new Creator<StepBubbleBean>() {
        @Override
        public StepBubbleBean createFromParcel(Parcel source) {
            return new StepBubbleBean(source);
        }

        @Override
        public StepBubbleBean[] newArray(int size) {
            return new StepBubbleBean[size];
        }
    };
}

// {
//   "redouble": false,
//   "reward": 0
//  }
