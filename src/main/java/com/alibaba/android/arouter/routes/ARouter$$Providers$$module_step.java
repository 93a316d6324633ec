/*
 * Makes StepProviderImpl available under the IStepProvider interface name. The path
 * /step/step_provider puts it in group step, which the group argument repeats.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.beltevio.module_step.provider.StepProviderImpl;

import java.util.Map;

public class ARouter$$Providers$$module_step implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.provider.lib_provider.step.IStepProvider", RouteMeta.build(RouteType.PROVIDER, StepProviderImpl.class, "/step/step_provider", "step", null, -1, Integer.MIN_VALUE));
  }
}
