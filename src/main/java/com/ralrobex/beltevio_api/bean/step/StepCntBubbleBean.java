/*
 * Holds a step-count bubble reward, the updated user and two ad scene ids for the bubble popup,
 * and can be written to and rebuilt from a Parcel.
 */
package com.ralrobex.beltevio_api.bean.step;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.UserBean;

public class StepCntBubbleBean extends BaseBean implements Parcelable {
    public int reward;
    public UserBean user;
    public String adSceneIdBubbleFlow;//这个是气泡弹框的
    public String adSceneIdBubblePic;//这个是气泡已返回的插屏

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order is user, reward, flow scene, pic scene. This differs from declaration
        // order, and the Parcel constructor mirrors it exactly.
        dest.writeParcelable(this.user, flags);
        dest.writeInt(this.reward);
        dest.writeString(this.adSceneIdBubbleFlow);
        dest.writeString(this.adSceneIdBubblePic);
    }

    protected StepCntBubbleBean(Parcel in) {
        // Passes UserBean's class loader because writeParcelable stored the user together with its
        // class.
        this.user = in.readParcelable(UserBean.class.getClassLoader());
        this.reward = in.readInt();
        this.adSceneIdBubbleFlow = in.readString();
        this.adSceneIdBubblePic = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<StepCntBubbleBean> CREATOR = new Creator<StepCntBubbleBean>() {
        @Override
        public StepCntBubbleBean createFromParcel(Parcel source) {
            return new StepCntBubbleBean(source);
        }

        @Override
        public StepCntBubbleBean[] newArray(int size) {
            return new StepCntBubbleBean[size];
        }
    };
}
