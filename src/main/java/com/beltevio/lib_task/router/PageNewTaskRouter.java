/*
 * Ignores the web URL and posts the "to_new_walk" event with null data on the default RxBus.
 */
package com.beltevio.lib_task.router;

import com.ralrobex.lib_common.rxbus.RxBus;

public class PageNewTaskRouter extends BasePageTaskRouter {


    @Override
    public void finish(String webUrl) {
        RxBus.getDefault().post("to_new_walk",null);
    }
}
