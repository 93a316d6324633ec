/*
 * Draws an image and, when the tip flag is set, a filled red dot over its top-right corner.
 * setTipVisibility invalidates the view, so the next onDraw adds or removes the dot.
 */
package com.ralrobex.lib_base.widget.BottomNavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.ralrobex.lib_common.util.DensityUtils;

public class TipImageView extends AppCompatImageView {

    private boolean tipVisible;

    private int radius = 0;

    private Paint paint;

    public TipImageView(Context context) {
        super(context);
        init(context);
    }

    public TipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TipImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The dot radius is 3 dp converted to pixels, and it is also the dot's offset from the
        // edges.
        radius = DensityUtils.dpToPx(context, 3.0f);
        paint = new Paint();
    }

    public boolean getTipVisibility() {
        return tipVisible;
    }

    public void setTipVisibility(boolean visible) {
        tipVisible = visible;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = this.getWidth();
        if (tipVisible) {
            // red dot in the top-right corner
            paint.setColor(Color.RED);
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // A center at (width - radius, radius) makes the circle touch the top and right edges;
            // for example, a width of 72 px and a radius of 9 px put the center at (63, 9).
            canvas.drawCircle(width - radius, radius, radius, paint);
        }
    }
}
