/*
 * Response holder for withdraw status, plus a list of loading scene ids.
 */
package com.ralrobex.beltevio_api.bean.main;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

public class WithdrawStatusBean extends BaseBean {
    public List<String> loadingSceneId;
    public String withDrawStatus;
}
