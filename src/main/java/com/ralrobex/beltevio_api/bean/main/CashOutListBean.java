/*
 * Response holder for cash-out options, with bound account, total and wallet scene id as strings.
 */
package com.ralrobex.beltevio_api.bean.main;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

public class CashOutListBean extends BaseBean {
    public List<String> cashOutList;
    public String bindAccount;
    public String total;
    public String walletSceneId;
}
