/*
 * Holds the outcome of doubling a step reward: the coins gained, two ad scene ids and the updated
 * user. It can cross a Parcel, with the reads mirroring the writes.
 */
package com.ralrobex.beltevio_api.bean.step;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.UserBean;

public class StepRedoubleBean extends BaseBean implements Parcelable {
    public int coin;//": 6565, 获得金币
    public String adSceneIdBubbleFlow;//决策流场景
    public String adSceneIdBubblePic;//插屏场景
    public UserBean user;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The written order is coin, user, flow scene, pic scene. The Parcel constructor must read
        // in this same order or the values shift into the wrong fields.
        dest.writeInt(this.coin);
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.adSceneIdBubbleFlow);
        dest.writeString(this.adSceneIdBubblePic);
    }

    protected StepRedoubleBean(Parcel in) {
        this.coin = in.readInt();
        // Needs UserBean's class loader, because writeParcelable wrote the user's class with its
        // data.
        this.user = in.readParcelable(UserBean.class.getClassLoader());
        this.adSceneIdBubbleFlow = in.readString();
        this.adSceneIdBubblePic = in.readString();
    }

    public static final Creator<StepRedoubleBean> CREATOR = new Creator<StepRedoubleBean>() {
        @Override
        public StepRedoubleBean createFromParcel(Parcel source) {
            return new StepRedoubleBean(source);
        }

        @Override
        public StepRedoubleBean[] newArray(int size) {
            return new StepRedoubleBean[size];
        }
    };
}
