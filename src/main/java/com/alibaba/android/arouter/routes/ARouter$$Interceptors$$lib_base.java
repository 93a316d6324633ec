/*
 * Registers LoginInterceptor with priority 1. ARouter orders interceptors by this key, lower
 * numbers first, and rejects two interceptors that share one priority.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.ralrobex.lib_base.interceptor.LoginInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$lib_base implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(1, LoginInterceptor.class);
  }
}
