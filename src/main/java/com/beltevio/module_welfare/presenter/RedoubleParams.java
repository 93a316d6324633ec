/*
 * Request parameter map for loading a doubling record: cardId, recordId and recordHash go in
 * unchanged under their own names, with no default for empty values.
 */
package com.beltevio.module_welfare.presenter;

import java.util.HashMap;

class RedoubleParams extends HashMap<String, Object> {
    final RedoublePresenterImpl presenter;

    final String cardId;
    final String recordId;
    final String recordHash;

    RedoubleParams(RedoublePresenterImpl presenter, String cardId, String recordId, String recordHash) {
        super();
        this.presenter = presenter;
        this.cardId = cardId;
        this.recordId = recordId;
        this.recordHash = recordHash;
        put("cardId", cardId);
        put("recordId", recordId);
        put("recordHash", recordHash);
    }

}
