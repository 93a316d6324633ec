package com.ralrobex.beltevio_api.bean.welfare;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.UserBean;

/**
 * 刮卡翻倍结果
 */
public class RedoubleRecordBean extends BaseBean implements Parcelable {
    public UserBean user; //当前用户信息
    public String rewardType; //1：现金 其他：金币
    public String reward; //翻倍后的奖励
    public String sceneIdAlert; //弹窗广告场景id

    public RedoubleRecordBean() {
    }

    /**
     * Read order must match writeToParcel exactly: user, rewardType, reward, sceneIdAlert.
     * Changing one side alone shifts every later field.
     */
    protected RedoubleRecordBean(Parcel in) {
        this.user = in.readParcelable(UserBean.class.getClassLoader());
        this.rewardType = in.readString();
        this.reward = in.readString();
        this.sceneIdAlert = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Inherited BaseBean fields are not written, so they are lost after a parcel round trip.
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.rewardType);
        dest.writeString(this.reward);
        dest.writeString(this.sceneIdAlert);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RedoubleRecordBean> CREATOR = new Creator<RedoubleRecordBean>() {
        @Override
        public RedoubleRecordBean createFromParcel(Parcel source) {
            return new RedoubleRecordBean(source);
        }

        @Override
        public RedoubleRecordBean[] newArray(int size) {
            return new RedoubleRecordBean[size];
        }
    };
}
