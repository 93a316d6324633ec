package com.ralrobex.lib_base.base;

/**
 * MVP中的view
 */

public interface MvpView {

}
