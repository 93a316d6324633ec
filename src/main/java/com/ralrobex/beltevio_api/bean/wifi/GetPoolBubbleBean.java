package com.ralrobex.beltevio_api.bean.wifi;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.UserBean;

/**
 * 领取奖池气泡
 */
public class GetPoolBubbleBean extends BaseBean implements Parcelable {
    public UserBean user; //当前用户信息
    public int coin; //奖励金币
    public String adSceneIdWifiPoolGotFlow; //领取成功弹窗信息流广告
    public String adSceneIdWifiPoolGotPic; //领取成功后插屏广告

    public GetPoolBubbleBean() {
    }

    /**
     * Read order must match writeToParcel exactly: user, coin, then the two scene ids. Changing
     * one side alone misreads every later field.
     */
    protected GetPoolBubbleBean(Parcel in) {
        this.user = in.readParcelable(UserBean.class.getClassLoader());
        // Pairs with writeInt. Changing coin's type needs both sides changed, or the strings after
        // it read wrong.
        this.coin = in.readInt();
        this.adSceneIdWifiPoolGotFlow = in.readString();
        this.adSceneIdWifiPoolGotPic = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseBean's own fields are not written, so they are empty after unparcelling.
        dest.writeParcelable(this.user, flags);
        dest.writeInt(this.coin);
        dest.writeString(this.adSceneIdWifiPoolGotFlow);
        dest.writeString(this.adSceneIdWifiPoolGotPic);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetPoolBubbleBean> CREATOR = new Creator<GetPoolBubbleBean>() {
        @Override
        public GetPoolBubbleBean createFromParcel(Parcel source) {
            return new GetPoolBubbleBean(source);
        }

        @Override
        public GetPoolBubbleBean[] newArray(int size) {
            return new GetPoolBubbleBean[size];
        }
    };
}
