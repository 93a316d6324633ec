/*
 * Ignores the web URL and opens the free purchase screen with an empty argument.
 */
package com.beltevio.lib_task.router;

import com.ralrobex.lib_common.route.RouteNavigator;

public class PageFreeBugTaskRouter extends BasePageTaskRouter {

    @Override
    public void finish(String webUrl) {
       RouteNavigator.navigateToFreePurchase("");
    }
}
