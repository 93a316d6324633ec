/*
 * Holds the lucky draw index response: delay times, many scene id strings for the patch bonus
 * steps, notice tips, the item list, and sign, bind and new-user status strings. Item carries one
 * prize entry with its patch array and can cross a Parcel; its equals compares every field,
 * including the int array by its contents.
 */
package com.ralrobex.beltevio_api.bean.luck_draw;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class LuckDrawIndexBean extends BaseBean {
    public int sign_delay_time;//签到界面延时出现时间
    public int new_delay_time;//新手界面延时出现时间
    public String sceneIdPatchBonusSignBeforePic;
    public String sceneIdPatchBonusSignAfterPic;
    public String sceneIdPatchBonusSignVideo;
    public String sceneIdPatchBonusFirstBeforePic;
    public String sceneIdPatchBonusFirstAfterPic;
    public String sceneIdPatchBonusFirstVideo;
    public String sceneIdPatchBonusFirstClose;
    public String sceneIdPatchBonusOnePic;
    public String sceneIdPatchBonusOneVideo;
    public String sceneIdPatchBonusAllVideo;//领取全部补丁时 的全屏视频
    public String sceneIdPatchBonusAllPic;// 领取全部补丁时 的弹窗广告
    public String sceneIdPatchBonusSignFull;//分享的时候全屏
    public String sceneIdPatchBonusWithdrawBeforeVideo;//提现的时候全屏
    public List<Notice> notice_tips;
    public List<Item> item_list;
    public String is_sign;//0 未签到 1 已签到
    public String bind_stats;//绑定 分享后返回大转盘  0 未绑定 1绑定
    public String is_new; //0 不是新用户 1新用户
    public int activity_time;//大转盘出现的时间

    /**
     * One notice tip, made of avatar, item_url and title strings.
     */
    public static class Notice {
        public String avatar;
        public String item_url;
        public String title;
    }

    /**
     * Fields are written and read in one fixed order; the only constructor reads a Parcel, so
     * CREATOR is how instances are rebuilt from one.
     */
    public static class Item implements Parcelable {

        public String money;//奖励范围
        public String type;
        public String number;
        public String patch_number;
        public String title;
        public String url;
        public int[] patch_list;
        public int item_id; //开宝箱接口的ID

        protected Item(Parcel in) {
            this.money = in.readString();
            this.type = in.readString();
            this.number = in.readString();
            this.patch_number = in.readString();
            this.title = in.readString();
            this.url = in.readString();
            // createIntArray returns null when a null array was written, so a null patch_list
            // stays null.
            this.patch_list = in.createIntArray();
            this.item_id = in.readInt();
        }

        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel in) {
                return new Item(in);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };

        /**
         * Equal only for the exact same class with matching fields; Arrays.equals compares
         * patch_list element by element, so two separate arrays {1,2} match, while a null array
         * matches only null.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || Item.class != o.getClass()) return false;
            Item item = (Item) o;
            return item_id == item.item_id &&
                    Objects.equals(money, item.money) &&
                    Objects.equals(type, item.type) &&
                    Objects.equals(number, item.number) &&
                    Objects.equals(patch_number, item.patch_number) &&
                    Objects.equals(title, item.title) &&
                    Objects.equals(url, item.url) &&
                    Arrays.equals(patch_list, item.patch_list);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order must match the Parcel constructor: six strings, then the int array with its
         * length, then item_id.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.money);
            dest.writeString(this.type);
            dest.writeString(this.number);
            dest.writeString(this.patch_number);
            dest.writeString(this.title);
            dest.writeString(this.url);
            dest.writeIntArray(this.patch_list);
            dest.writeInt(this.item_id);
        }
    }
}
