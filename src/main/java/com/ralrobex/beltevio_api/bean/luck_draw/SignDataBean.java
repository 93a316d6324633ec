/*
 * Bundles four sign scene id strings and a delay time and passes them between components through a
 * Parcel. The public constructor fills every field. writeToParcel and the Parcel constructor then
 * share one order, and CREATOR rebuilds the object from that order.
 */
package com.ralrobex.beltevio_api.bean.luck_draw;

import android.os.Parcel;
import android.os.Parcelable;

public class SignDataBean implements Parcelable {

    public String signVideoSceneId;
    public String signCloseFullSceneId;
    public String signFlowSceneId;
    public String signCompleteFlowSceneId;
    public int delay_time;

    public SignDataBean(String signVideoSceneId, String signCloseFullSceneId, String signFlowSceneId, String signCompleteFlowSceneId, int delay_time) {
        this.signVideoSceneId = signVideoSceneId;
        this.signCloseFullSceneId = signCloseFullSceneId;
        this.signFlowSceneId = signFlowSceneId;
        this.signCompleteFlowSceneId = signCompleteFlowSceneId;
        this.delay_time = delay_time;
    }

    /**
     * Writes the four strings first and delay_time last; a null string is kept as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.signVideoSceneId);
        dest.writeString(this.signCloseFullSceneId);
        dest.writeString(this.signFlowSceneId);
        dest.writeString(this.signCompleteFlowSceneId);
        dest.writeInt(this.delay_time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in writeToParcel's order; because the four strings share a type, a mismatch would swap
     * scene ids with no error.
     */
    protected SignDataBean(Parcel in) {
        this.signVideoSceneId = in.readString();
        this.signCloseFullSceneId = in.readString();
        this.signFlowSceneId = in.readString();
        this.signCompleteFlowSceneId = in.readString();
        this.delay_time = in.readInt();
    }

    public static final Creator<SignDataBean> CREATOR = new Creator<SignDataBean>() {
        @Override
        public SignDataBean createFromParcel(Parcel source) {
            return new SignDataBean(source);
        }

        // newArray only sizes the array, and its slots start as null.
        @Override
        public SignDataBean[] newArray(int size) {
            return new SignDataBean[size];
        }
    };
}
