package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * Version check payload: version name, int versionCode, and string flags for hiding and forced
 * update.
 */
public class NewAppVersionBean extends BaseBean {
    public String version;
    public int versionCode;
    public String apiVersion;
    public String hide;
    public String forceUpdate;
}
