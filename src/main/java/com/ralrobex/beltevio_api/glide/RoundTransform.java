package com.ralrobex.beltevio_api.glide;

/**
 * 圆角（四角相同）
 */
public class RoundTransform extends CornerTransform {

    /**
     * Int radius widens to float; all four corners are rounded by default.
     */
    public RoundTransform(int radius) {
        super(radius);
    }
}
