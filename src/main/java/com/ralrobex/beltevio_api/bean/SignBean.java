package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Sign-in payload; it and its nested Record implement Serializable, and each Record pairs a signed
 * flag with coin text.
 */
public class SignBean extends BaseBean implements Serializable {
    public List<Record> recordList;
    public int coin;

    public static class Record implements Serializable {
        public boolean hasSigned;
        public String coin;
    }


}
