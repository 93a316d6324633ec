/*
 * User profile that Android can carry in a Parcel. writeToParcel and the Parcel constructor
 * flatten the fields in one fixed order that differs from declaration order: coinCost comes last,
 * after mallRole. A new field must therefore be added at the same position in both methods.
 * CREATOR rebuilds instances, and toString gives debug text for a subset of the fields.
 */
package com.ralrobex.beltevio_api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;

public class UserBean extends BaseBean implements Parcelable {
    //用户基本信息
    public String uid;
    public String nickname;
    public String avatar;
    public String qrCode;
    public int coin;
    public double coinCost;
    public double money;
    public String invitation;
    public String birthday; //生日
    public String region; //地区
    public String sex; //性别
    public String mobile; //手机号
    public String isVisitor; // 游客模式标志 1=游客
    public String mallRole;

    /**
     * The order must match writeToParcel: four strings, coin as an int, money as a double, seven
     * more strings, and coinCost read last as a double.
     */
    protected UserBean(Parcel in) {
        this.uid = in.readString();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.qrCode = in.readString();
        this.coin = in.readInt();
        this.money = in.readDouble();
        this.invitation = in.readString();
        this.birthday = in.readString();
        this.region = in.readString();
        this.sex = in.readString();
        this.mobile = in.readString();
        this.isVisitor = in.readString();
        this.mallRole = in.readString();
        this.coinCost = in.readDouble();
    }

    /**
     * Joins selected fields into one string; a null field prints as "null" through string
     * concatenation.
     */
    @Override
    public String toString() {
        return "UserBean{" +
                "uid='" + uid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", coin='" + coin + '\'' +
                ", money='" + money + '\'' +
                ", invitation='" + invitation + '\'' +
                ", region='" + region + '\'' +
                ", sex='" + sex + '\'' +
                ", qrCode='" + qrCode + '\'' +
                ", mobile='" + mobile + '\'' +
                ", newUser='" + mobile + '\'' +
                ", coinCost='" + coinCost + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes coinCost after mallRole rather than next to coin. writeString accepts null, and the
     * matching readString returns null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.qrCode);
        dest.writeInt(this.coin);
        dest.writeDouble(this.money);
        dest.writeString(this.invitation);
        dest.writeString(this.birthday);
        dest.writeString(this.region);
        dest.writeString(this.sex);
        dest.writeString(this.mobile);
        dest.writeString(this.isVisitor);
        dest.writeString(this.mallRole);
        dest.writeDouble(this.coinCost);
    }

    /**
     * No-arg constructor for direct creation; all fields start as null or 0.
     */
    public UserBean() {
    }

    /**
     * Android looks up this CREATOR to rebuild a UserBean, including when ReceiveTaskRewardBean
     * reads its user field through readParcelable.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };
}
