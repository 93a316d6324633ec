/*
 * A list of download entries, each pairing a package name with an APK URL.
 */
package com.ralrobex.beltevio_api.bean.main;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

public class DownloadUrlBean extends BaseBean {
    public List<ApkInfo> download_pool;

    public static class ApkInfo {
        public String package_name;
        public String apk_url;
    }
}
