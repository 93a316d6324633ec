package com.ralrobex.lib_common.provider;

import com.ralrobex.lib_common.route.RouteNavigator;

/**
 * 新人提现 / 红包引导流程中，每一步结束后去往的页面
 */
public class RouterHelper {

    /** 新人提现结果之后：进入红包引导 */
    public static void afterNewWithdrawResult(String rurl) {
        // Together the three methods form a cycle: guide, then guide result, then withdraw result,
        // then back to guide.
        RouteNavigator.navigateToPath(rurl, "/main/red_envelope_guide_activity");
    }

    /** 红包结果之后（还有下一个红包）：提现结果页发放下一阶段，再回到红包引导 */
    public static void afterRedEnvelopeResult(String rurl) {
        RouteNavigator.navigateToPath(rurl, "/main/new_withdraw_result_activity");
    }

    /** 引导完成：开启红包结果 */
    public static void afterRedEnvelopeGuide(String rurl) {
        RouteNavigator.navigateToPath(rurl, "/main/red_envelope_guide_result_activity");
    }
}
