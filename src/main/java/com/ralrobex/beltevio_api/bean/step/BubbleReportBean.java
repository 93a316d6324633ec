/*
 * Holds the reply to a bubble report: the award, the updated user, a doubling amount as text, a
 * record id, three ad scene ids and the next bubble. It travels through an Android Parcel. The
 * protected constructor reads fields in the same order that writeToParcel writes them.
 */
package com.ralrobex.beltevio_api.bean.step;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.UserBean;

/**
 *     "user": {
 * "message":
 *
 *     "user": {
 * "message":
 * "coin":
 * }
 *
 * }
 */
public class BubbleReportBean extends BaseBean implements Parcelable {
    public int award;
    public UserBean user;
    public String doubleNum; // 翻倍金额
    public String recordId;
    public String adSceneIdRedBagBubbleFlow;//泡泡红包浮窗
    public String adSceneIdRedBagBubblePic;//泡泡红包详情页
    public String adSceneIdRedBagBubbleDoubling;//泡泡红包翻倍
    public LoadWalkBean.RandomBubble next;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the seven fields below go into the parcel. next is not written, so a copy rebuilt
        // from the parcel has next set to null.
        dest.writeInt(this.award);
        // writeParcelable records the user's class along with its data, which is why the read side
        // passes UserBean's class loader.
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.doubleNum);
        dest.writeString(this.recordId);
        dest.writeString(this.adSceneIdRedBagBubbleFlow);
        dest.writeString(this.adSceneIdRedBagBubblePic);
        dest.writeString(this.adSceneIdRedBagBubbleDoubling);
    }

    /**
     * Reached through CREATOR when Android rebuilds the object from a Parcel.
     */
    protected BubbleReportBean(Parcel in) {
        this.award = in.readInt();
        this.user = in.readParcelable(UserBean.class.getClassLoader());
        this.doubleNum = in.readString();
        this.recordId = in.readString();
        this.adSceneIdRedBagBubbleFlow = in.readString();
        this.adSceneIdRedBagBubblePic = in.readString();
        this.adSceneIdRedBagBubbleDoubling = in.readString();
    }

    /**
     * Android looks up this static field to recreate BubbleReportBean instances and arrays from a
     * Parcel.
     */
    public static final Creator<BubbleReportBean> CREATOR = new Creator<BubbleReportBean>() {
        @Override
        public BubbleReportBean createFromParcel(Parcel source) {
            return new BubbleReportBean(source);
        }

        @Override
        public BubbleReportBean[] newArray(int size) {
            return new BubbleReportBean[size];
        }
    };
}
