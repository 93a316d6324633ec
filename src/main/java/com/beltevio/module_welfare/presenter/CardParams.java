/*
 * HashMap of request parameters for loading a card: the constructor puts cardId and cardStyle
 * under those same keys, and that map is what ApiHelper.getText receives.
 */
package com.beltevio.module_welfare.presenter;

import java.util.HashMap;

class CardParams extends HashMap<String, Object> {
    final CardPresenterImpl presenter;

    final String cardId;
    final String cardStyle;

    CardParams(CardPresenterImpl presenter, String cardId, String cardStyle) {
        super();
        this.presenter = presenter;
        this.cardId = cardId;
        this.cardStyle = cardStyle;
        put("cardId", cardId);
        put("cardStyle", cardStyle);
    }

}
