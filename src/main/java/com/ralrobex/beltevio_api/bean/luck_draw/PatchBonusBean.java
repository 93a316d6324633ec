/*
 * Describes one patch bonus prize, with its patch array, box id, reminder text and an after-close
 * scene id, and passes it through a Parcel. The Parcel constructor and writeToParcel list the ten
 * fields in one order, and NewcomerResultBean reads its list through CREATOR.
 */
package com.ralrobex.beltevio_api.bean.luck_draw;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;

public class PatchBonusBean extends BaseBean implements Parcelable {

    public String money;//奖励范围
    public String type;
    public String number;
    public String patch_number;
    public String title;
    public String url;
    public int[] patch_list;
    public int item_id; //开宝箱接口的ID
    public String bonus_msg;//补丁提醒语
    public String sceneIdPatchBonusAfterClose;


    /**
     * This is the only constructor, so instances are built from a Parcel here; the reads follow
     * writeToParcel's order.
     */
    protected PatchBonusBean(Parcel in) {
        money = in.readString();
        type = in.readString();
        number = in.readString();
        patch_number = in.readString();
        title = in.readString();
        url = in.readString();
        patch_list = in.createIntArray();
        item_id = in.readInt();
        bonus_msg = in.readString();
        sceneIdPatchBonusAfterClose = in.readString();
    }


    public static final Creator<PatchBonusBean> CREATOR = new Creator<PatchBonusBean>() {
        @Override
        public PatchBonusBean createFromParcel(Parcel in) {
            return new PatchBonusBean(in);
        }

        @Override
        public PatchBonusBean[] newArray(int size) {
            return new PatchBonusBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eight strings around one int array and one int, in the constructor's order; a new
     * field must be added at the same spot in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(money);
        dest.writeString(type);
        dest.writeString(number);
        dest.writeString(patch_number);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeIntArray(patch_list);
        dest.writeInt(item_id);
        dest.writeString(bonus_msg);
        dest.writeString(sceneIdPatchBonusAfterClose);
    }
}
