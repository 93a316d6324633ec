package com.ralrobex.beltevio_api.bean.main;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 常驻通知栏内容
 * 只实现 Parcelable（经 Intent extra 传给 NotificationService），
 * 同时实现 Serializable 会使 intent.putExtra 产生歧义
 */
public class NotificationBean implements Parcelable {
    public String title; //通知标题
    public String content; //通知内容
    /**
     * Written with writeTypedList, so a null list is read back as null, not as an empty list.
     */
    public List<GuideInfo> infoList; //通知栏引导入口，最多显示3个

    public NotificationBean() {
    }

    /**
     * Reads must follow the exact order writeToParcel writes: title, content, infoList.
     */
    protected NotificationBean(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        // Relies on GuideInfo.CREATOR, so GuideInfo must keep that static field.
        this.infoList = in.createTypedArrayList(GuideInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeTypedList(this.infoList);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<NotificationBean> CREATOR = new Creator<NotificationBean>() {
        @Override
        public NotificationBean createFromParcel(Parcel source) {
            return new NotificationBean(source);
        }

        @Override
        public NotificationBean[] newArray(int size) {
            return new NotificationBean[size];
        }
    };

    /**
     * 通知栏/计步服务中的引导入口（CommonLoadBean.lkSnList 也是此结构）
     */
    public static class GuideInfo implements Parcelable {
        public String title; //文字
        public String img; //图标
        public String url; //点击跳转地址
        public String type; //跳转类型

        public GuideInfo() {
        }

        /**
         * Same rule here: read title, img, url and type in the order writeToParcel writes them.
         */
        protected GuideInfo(Parcel in) {
            this.title = in.readString();
            this.img = in.readString();
            this.url = in.readString();
            this.type = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Adding a field means adding it at the same position in the Parcel constructor above.
            dest.writeString(this.title);
            dest.writeString(this.img);
            dest.writeString(this.url);
            dest.writeString(this.type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<GuideInfo> CREATOR = new Creator<GuideInfo>() {
            @Override
            public GuideInfo createFromParcel(Parcel source) {
                return new GuideInfo(source);
            }

            @Override
            public GuideInfo[] newArray(int size) {
                return new GuideInfo[size];
            }
        };
    }
}
