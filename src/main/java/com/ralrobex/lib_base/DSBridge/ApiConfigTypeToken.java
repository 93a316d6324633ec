/*
 * Gson type token describing a map from string keys to UpdateBean.ApiConfig values.
 */
package com.ralrobex.lib_base.DSBridge;

import com.google.gson.reflect.TypeToken;
import com.ralrobex.beltevio_api.bean.UpdateBean;

import java.util.Map;

class ApiConfigTypeToken extends TypeToken<Map<String, UpdateBean.ApiConfig>> {

}
