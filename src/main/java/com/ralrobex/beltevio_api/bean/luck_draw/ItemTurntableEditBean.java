/*
 * Pairs a turntable database model with a checked flag so the pair can travel between Android
 * components through a Parcel.
 */
package com.ralrobex.beltevio_api.bean.luck_draw;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.db.DBHelper.TurntableDBHelper;

public class ItemTurntableEditBean implements Parcelable {
    public TurntableDBHelper.Model model;
    public boolean checked; //save

    public ItemTurntableEditBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.model, flags);
        // Stored as one byte, 1 or 0; reading treats any nonzero byte as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected ItemTurntableEditBean(Parcel in) {
        // Must read in the same order writeToParcel writes, model then flag; the model's class
        // loader lets the nested Parcelable be rebuilt.
        this.model = in.readParcelable(TurntableDBHelper.Model.class.getClassLoader());
        this.checked = in.readByte() != 0;
    }

    public static final Creator<ItemTurntableEditBean> CREATOR = new Creator<ItemTurntableEditBean>() {
        @Override
        public ItemTurntableEditBean createFromParcel(Parcel source) {
            return new ItemTurntableEditBean(source);
        }

        @Override
        public ItemTurntableEditBean[] newArray(int size) {
            return new ItemTurntableEditBean[size];
        }
    };
}
