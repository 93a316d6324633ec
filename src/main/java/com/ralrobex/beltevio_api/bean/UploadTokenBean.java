package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.Map;

/**
 * Describes an upload request: method, domain, and string maps for query params, headers and body.
 */
public class UploadTokenBean extends BaseBean {
    public String method;
    public String domain;
    public Map<String, String> params;
    public Map<String, String> headers;
    public Map<String, String> body;
}
