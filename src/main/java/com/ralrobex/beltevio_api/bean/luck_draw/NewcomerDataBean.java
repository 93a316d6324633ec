/*
 * Bundles four newcomer scene id strings and a delay time so they can be handed between components
 * as a Parcel. The public constructor sets every field. writeToParcel and the Parcel constructor
 * then move the fields in one shared order, and CREATOR rebuilds the object on the receiving side.
 */
package com.ralrobex.beltevio_api.bean.luck_draw;

import android.os.Parcel;
import android.os.Parcelable;

public class NewcomerDataBean implements Parcelable {

    public String newcomerVideoSceneId;
    public String newcomerCloseFullSceneId;
    public String newcomerFlowSceneId;
    public String newcomerCompleteFlowSceneId;
    public int delay_time;

    public NewcomerDataBean(String newcomerVideoSceneId, String newcomerCloseFullSceneId, String newcomerFlowSceneId, String newcomerCompleteFlowSceneId, int delay_time) {
        this.newcomerVideoSceneId = newcomerVideoSceneId;
        this.newcomerCloseFullSceneId = newcomerCloseFullSceneId;
        this.newcomerFlowSceneId = newcomerFlowSceneId;
        this.newcomerCompleteFlowSceneId = newcomerCompleteFlowSceneId;
        this.delay_time = delay_time;
    }

    /**
     * Writes the four strings and then delay_time; null strings survive as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.newcomerVideoSceneId);
        dest.writeString(this.newcomerCloseFullSceneId);
        dest.writeString(this.newcomerFlowSceneId);
        dest.writeString(this.newcomerCompleteFlowSceneId);
        dest.writeInt(this.delay_time);
    }

    /**
     * Returns 0 because the content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors writeToParcel's order exactly; since all four are strings, swapping two reads would
     * silently mix up scene ids.
     */
    protected NewcomerDataBean(Parcel in) {
        this.newcomerVideoSceneId = in.readString();
        this.newcomerCloseFullSceneId = in.readString();
        this.newcomerFlowSceneId = in.readString();
        this.newcomerCompleteFlowSceneId = in.readString();
        this.delay_time = in.readInt();
    }

    public static final Creator<NewcomerDataBean> CREATOR = new Creator<NewcomerDataBean>() {
        @Override
        public NewcomerDataBean createFromParcel(Parcel source) {
            return new NewcomerDataBean(source);
        }

        @Override
        public NewcomerDataBean[] newArray(int size) {
            return new NewcomerDataBean[size];
        }
    };
}
