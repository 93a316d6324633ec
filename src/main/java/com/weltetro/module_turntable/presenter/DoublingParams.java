/*
 * Request map holding a single doublingId entry, which loadDoubleStep hands to ApiHelper.getText.
 * The owner and id fields are not put in the map.
 */
package com.weltetro.module_turntable.presenter;

import java.util.HashMap;

class DoublingParams extends HashMap<String, Object> {
    final TurntablePresenterImpl owner;
    final String doublingId;

    DoublingParams(TurntablePresenterImpl owner, final String doublingId) {
        super();
        this.owner = owner;
        this.doublingId = doublingId;
        this.put("doublingId", doublingId);
    }
}
