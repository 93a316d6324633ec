/*
 * Lists prize center items, each with amount, type, patch counts, title, url, bonus time, id and
 * status, and compares them by value.
 */
package com.ralrobex.beltevio_api.bean.luck_draw;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;
import java.util.Objects;

public class PrizeCenterBean extends BaseBean {

    public List<Item> item_list;

    /**
     * This is a non-static inner class, so each Item is tied to an enclosing PrizeCenterBean
     * instance.
     */
    public class Item {
        public String money;//奖励的金额
        public String type;//奖励类型 1现金/2金币/3红包(保留字段，近期用不到)/4:商城优惠券
        public String number;//补丁个数
        public String patch_number;//补丁数量,没得0
        public String title;
        public String url;
        public String bonus_time;
        public int id;
        public String status;//兑换状态 0 兑换中 1 已到账


        /**
         * Equal only for the exact same class with the same id and all eight strings matching by
         * Objects.equals, which treats two nulls as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || Item.class != o.getClass()) return false;
            Item item = (Item) o;
            return id == item.id &&
                    Objects.equals(money, item.money) &&
                    Objects.equals(type, item.type) &&
                    Objects.equals(number, item.number) &&
                    Objects.equals(patch_number, item.patch_number) &&
                    Objects.equals(title, item.title) &&
                    Objects.equals(url, item.url) &&
                    Objects.equals(bonus_time, item.bonus_time) &&
                    Objects.equals(status, item.status);
        }

        /**
         * Hashes the same nine fields as equals, so equal items give equal hashes.
         */
        @Override
        public int hashCode() {
            return Objects.hash(money, type, number, patch_number, title, url, bonus_time, id, status);
        }
    }
}
