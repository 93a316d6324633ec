/*
 * Request map for a withdrawal: the scene given to withdraw2 is stored under id, and money is
 * boxed to a Double. For example, scene "daily" and 0.3 give {id=daily, money=0.3}.
 */
package com.beltevio.module_wallet.presenter;

import java.util.HashMap;

class WithdrawParams extends HashMap<String, Object> {
    final WithdrawPresenter presenter;
    final double money;
    final String id;

    WithdrawParams(WithdrawPresenter presenter, String id, double money) {
        this.presenter = presenter;
        this.id = id;
        this.money = money;
        put("id",id);
        put("money",money);
    }
}
