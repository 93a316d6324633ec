/*
 * Request map holding one receive entry, autoboxed to Integer, which loadStepsByReceive hands to
 * ApiHelper.getText.
 */
package com.weltetro.module_turntable.presenter;

import java.util.HashMap;

class ReceiveParams extends HashMap<String, Object>{
    final TurntablePresenterImpl owner;
    final int receive;

    ReceiveParams(TurntablePresenterImpl owner, final int receive) {
        super();
        this.owner = owner;
        this.receive = receive;
        this.put("receive", receive);
    }
}
