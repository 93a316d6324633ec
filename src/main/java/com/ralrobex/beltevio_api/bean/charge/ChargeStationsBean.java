/*
 * Holds one page of charging piles, with a total count and an end flag, and lets a single Pile be
 * copied through clone.
 */
package com.ralrobex.beltevio_api.bean.charge;

import android.support.annotation.NonNull;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

public class ChargeStationsBean extends BaseBean {

    public  int totalItems;
    public  int isEnd;
    public List<Pile> chargingPiles;

    public static class Pile implements Cloneable{
        public boolean collected;
        public int countryId;
        public int provinceId;
        public int cityId;
        public String address;
        public String content;
        public List<String> contentList;

        /**
         * Shallow copy from Object.clone, so contentList stays shared with the original; the catch
         * falls back to an empty Pile, never null.
         */
        @NonNull
        @Override
        public Object clone() {
            try {
                 return super.clone();
             } catch (CloneNotSupportedException e) {
                 e.printStackTrace();
             }
            return new Pile();
        }
    }
}
