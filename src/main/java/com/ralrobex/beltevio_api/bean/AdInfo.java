/*
 * Carries one ad entry as nine strings that can be passed between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order. That order is not the
 * declaration order, since img comes before url, so both sides must change together or values land
 * in the wrong fields.
 */
package com.ralrobex.beltevio_api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AdInfo implements Parcelable {
    /*
        "adId":"0",//广告id
        "img":"广告图片",
        "url":"广告跳转链接",
        "code_id":"广点通广告位ID",
        "adSwitch":"1",
        "adType":"0" //0, 自投，1、广点通
        "type": 0 不允许关闭 1 允许关闭  3 定时关闭 （本字段可能不使用）
    */
    public String adId;

    public String url;
    public String img;
    public String codeId;
    public String info;
    public String adSwitch;
    public String adType;
    public String type;
    public String title;

    /**
     * Leaves every field null, for code that fills the fields directly.
     */
    public AdInfo() {

    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.adId);
        dest.writeString(this.img);
        dest.writeString(this.url);
        dest.writeString(this.codeId);
        dest.writeString(this.adSwitch);
        dest.writeString(this.adType);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.info);
    }

    protected AdInfo(Parcel in) {
        this.adId = in.readString();
        this.img = in.readString();
        this.url = in.readString();
        this.codeId = in.readString();
        this.adSwitch = in.readString();
        this.adType = in.readString();
        this.type = in.readString();
        this.title = in.readString();
        this.info = in.readString();
    }

    /**
     * Android finds this static CREATOR by name to rebuild AdInfo objects; newArray returns an
     * array of nulls of the given size.
     */
    public static final Creator<AdInfo> CREATOR = new Creator<AdInfo>() {
        @Override
        public AdInfo createFromParcel(Parcel source) {
            return new AdInfo(source);
        }

        @Override
        public AdInfo[] newArray(int size) {
            return new AdInfo[size];
        }
    };
}
