/*
 * Carries a list of regions, each named and tagged with province, city and county ids.
 */
package com.ralrobex.beltevio_api.bean.charge;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

public class RegionBean extends BaseBean {

    public List<Region> regions;

    public static class Region{
        public int provinceId;
        public int cityId;
        public int countyId;
        public String name;

    }

}
