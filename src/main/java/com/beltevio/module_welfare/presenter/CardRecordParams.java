/*
 * Request parameter map for loading a card record, holding cardId, recordId, recordHash and
 * scrapMode under their own names.
 */
package com.beltevio.module_welfare.presenter;

import android.text.TextUtils;

import java.util.HashMap;

class CardRecordParams extends HashMap<String, Object> {
    final CardPresenterImpl presenter;

    final String cardId;
    final String recordId;
    final String recordHash;
    final String scrapMode;

    CardRecordParams(CardPresenterImpl presenter, String cardId, String recordId, String recordHash, String scrapMode) {
        super();
        this.presenter = presenter;
        this.cardId = cardId;
        this.recordId = recordId;
        this.recordHash = recordHash;
        this.scrapMode = scrapMode;
        put("cardId", cardId);
        put("recordId", recordId);
        put("recordHash", recordHash);
        // An empty or null scrapMode is sent as "0": "" puts "0", while "2" goes through
        // unchanged. The scrapMode field still keeps the raw value.
        put("scrapMode", TextUtils.isEmpty(scrapMode) ? "0" : scrapMode);
    }

}
