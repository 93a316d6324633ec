/*
 * Carries the newcomer result, a list of PatchBonusBean entries and a flow scene id, and moves it
 * through a Parcel.
 */
package com.ralrobex.beltevio_api.bean.luck_draw;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

public class NewcomerResultBean extends BaseBean implements Parcelable {

    public List<PatchBonusBean> patch_list;
    public String flowSceneId;

    protected NewcomerResultBean(Parcel in) {
        // Rebuilds each list element with PatchBonusBean.CREATOR; a null list written by
        // writeTypedList comes back as null.
        patch_list = in.createTypedArrayList(PatchBonusBean.CREATOR);
        flowSceneId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores the size and then each element's own writeToParcel output,
        // matching the read above.
        dest.writeTypedList(patch_list);
        dest.writeString(flowSceneId);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<NewcomerResultBean> CREATOR = new Creator<NewcomerResultBean>() {
        @Override
        public NewcomerResultBean createFromParcel(Parcel source) {
            return new NewcomerResultBean(source);
        }

        @Override
        public NewcomerResultBean[] newArray(int size) {
            return new NewcomerResultBean[size];
        }
    };
}
