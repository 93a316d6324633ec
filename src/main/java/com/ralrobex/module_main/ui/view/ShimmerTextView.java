/*
 * Draws the text through a translucent white gradient band that slides left to right, restarting
 * each cycle, and redraws about every 100 ms. onSizeChanged builds the gradient, paint shader and
 * matrix once, from the first positive measured width and the text length at that moment. onDraw
 * moves the band only after that setup, because it checks that the matrix exists.
 */
package com.ralrobex.module_main.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 说明：文字闪光扫过动画
 */
public class ShimmerTextView extends TextView {
    private Paint paint;
    private LinearGradient gradient;
    private Matrix matrix;
    /**
     * Stays 0 until onSizeChanged sees a positive width, and it is never reset afterwards.
     */
    private int width = 0;
    private int offset = 0;
    private boolean animating = true;

    public ShimmerTextView(Context context) {
        this(context, null);
    }

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animating && null != matrix) {
            // Each frame moves the band by width / 30 pixels. With a width of 300 it moves 10 px
            // per frame and wraps to 0 after reaching 460, since that exceeds 450. That is 46
            // frames per sweep. A width under 30 gives a step of 0, so the band stops moving.
            offset += width / 30;
            if (offset > width * 1.5) {
                offset = 0;
            }
            matrix.setTranslate(offset, 0);
            gradient.setLocalMatrix(matrix);
            // Schedules the next onDraw, so the animation keeps looping for as long as animating
            // is true.
            postInvalidateDelayed(100);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs only on the first positive width. Later resizes or text changes do not rebuild the
        // band, so its size stays based on the first text length.
        if (0 == width) {
            width = getMeasuredWidth();
            if (width > 0) {
                paint = getPaint();
                String msg = getText().toString();
                int textLength = msg.length();
                int step = width;
                if (textLength > 0) {
                    // The band spans 2 * step = 4 * width / textLength pixels. With a width of 400
                    // and 8 characters, step is 100, and the band runs from -200 to 0, starting
                    // just off the left edge. Empty text uses step = width to avoid dividing by
                    // zero.
                    step = width * 2 / textLength;
                }
                int w1 = -2 * step;
                // CLAMP stretches the end color 0x66ffffff past both ends of the band, so text
                // outside the band is drawn with that translucent color.
                gradient = new LinearGradient(w1, 0, 0, 0, new int[]{0x66ffffff, 0xDDFFFFFF, 0xDDFFFFFF, 0x66ffffff},
                        new float[]{0, 0.25f, 0.75f, 1}, Shader.TileMode.CLAMP);  //边缘融合
                paint.setShader(gradient);
                matrix = new Matrix();
            }
        }
    }

}
