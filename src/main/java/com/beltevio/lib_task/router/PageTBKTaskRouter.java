/*
 * Ignores the web URL and asks the main provider to open the TBK page.
 */
package com.beltevio.lib_task.router;

import com.ralrobex.lib_common.route.ServiceLocator;

public class PageTBKTaskRouter extends BasePageTaskRouter {


    @Override
    public void finish(String webUrl) {
        ServiceLocator.getMainProvider().toTbkPage();
    }
}
