/*
 * Circle-clipped wave animation whose water level follows progress over max. onSizeChanged builds
 * the wave's control points and two view-sized bitmaps, a filled circle and a wave layer. Each
 * onDraw redraws the wave into its bitmap and composites it over the circle with SRC_IN, so only
 * the part inside the circle shows. It then shifts the points right by one dp and schedules the
 * next frame 10 ms later, so the view keeps animating for as long as it is drawn.
 */
package com.dalsanex.module_wifi.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ralrobex.lib_common.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义水波纹动画
 */
public class WaveView extends View {

    public WaveView(Context context) {
        super(context);
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setColor(0xFFFFFFFF);
        whitePaint.setAntiAlias(true);

        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setColor(0x33ffffff);
        wavePaint.setAntiAlias(true);
    }


    private final Paint maskPaint = new Paint();
    private final Paint whitePaint = new Paint();
    private final Paint wavePaint = new Paint();

    private int max;
    private int progress;
    private float amplitude;
    private float waveStartX;
    private float scrollOffset;

    /**
     * One full wave period, set to the view width in onSizeChanged.
     */
    private float waveWidth;

    /**
     * Pixels per 1 dp; the wave scrolls this far each frame.
     */
    private float density;

    private final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    private Canvas circleCanvas;
    private Bitmap circleBitmap;

    private Canvas waveCanvas;
    private Bitmap waveBitmap;

    private final List<Point> points = new ArrayList<>();
    private final Path wavePath = new Path();

    /**
     * Points alternate level, crest, level, trough, so each quadTo spans half a period with its
     * odd point as control. With 13 points the loop stops at index 12; the path then drops to the
     * bottom edge, runs back to waveStartX and closes into a filled shape.
     */
    private void drawWave(Canvas canvas, Paint paint) {
        if (canvas == null) {
            return;
        }
        // The CLEAR draw empties the bitmap, so each frame starts from transparent.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        wavePath.reset();
        wavePath.moveTo(points.get(0).x, points.get(0).y);
        int i = 0;
        for (; i < points.size() - 2; i = i + 2) {
            wavePath.quadTo(points.get(i + 1).x, points.get(i + 1).y,
                    points.get(i + 2).x, points.get(i + 2).y);
        }
        wavePath.lineTo(points.get(i).x, getHeight());
        wavePath.lineTo(waveStartX, getHeight());
        wavePath.close();
        canvas.drawPath(wavePath, paint);
    }

    private void initWaveBitmap() {
        waveBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        waveCanvas = new Canvas(waveBitmap);
        waveCanvas.drawRect(getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), maskPaint);
    }

    private void advanceWave() {
        scrollOffset += density;
        waveStartX += density;
        for (int i = 0; i < points.size(); i++) {
            Point point = points.get(i);
            point.x += density;
            // y is recomputed every frame, so a new progress shows on the next frame.
            switch (i % 4) {
                case 0:
                case 2:
                    point.y = getLevelLine();
                    break;
                case 1:
                    point.y = (int) (getLevelLine() + amplitude);
                    break;
                case 3:
                    point.y = (int) (getLevelLine() - amplitude);
                    break;
                default:
                    break;
            }
        }
        // After one full period the points return to their starting x, and because the shape
        // repeats each period the jump does not show. At 3 px per dp and a width of 200 this
        // happens every 67 frames.
        if (scrollOffset >= waveWidth) {
            scrollOffset = 0;
            waveStartX = -waveWidth;
            for (int i = 0; i < points.size(); i++) {
                Point point = points.get(i);
                point.x = (int) (waveWidth * i / 4 - waveWidth);
            }
        }
    }

    /**
     * The filled share is taken off the height: height 200, max 100 and progress 30 give 0.7 × 200
     * = 140 from the top. A max of 0 makes the division NaN or infinity.
     */
    private int getLevelLine() {
        return (int) ((1 - progress * 1f / (max)) * getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The offscreen layer limits the SRC_IN blend to the circle drawn inside it.
        int layerId = canvas.saveLayer(0, 0, getWidth(), getHeight(), maskPaint, Canvas.ALL_SAVE_FLAG);
        //画原型区域
        canvas.drawBitmap(circleBitmap, 0, 0, maskPaint);
        // With SRC_IN the wave keeps only the pixels where the circle bitmap is opaque.
        maskPaint.setXfermode(xfermode);
        //画波纹区域
        drawWave(waveCanvas, wavePaint);
        canvas.drawBitmap(waveBitmap, 0, 0, maskPaint);
        maskPaint.setXfermode(null);
        canvas.restoreToCount(layerId);
        advanceWave();
        //两次callback之间的间隔
        postInvalidateDelayed(10);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        density = DensityUtils.dpToPx(getContext(), 1f);
        // The wave height is 10% of the width, 20 px at width 200.
        amplitude = getWidth() * 0.1f;
        waveWidth = getWidth();
        waveStartX = -waveWidth;

        // With the period equal to the width this is round(1.5) = 2 periods; adding 5 more points
        // gives 13, which at width 200 run from x = -200 to 400 in 50 px steps.
        int turn = (int) (Math.round(getWidth() / waveWidth + 0.5));
        points.clear();
        //一周波形是4个坐标 一正一负 一周波形的宽度是width
        for (int i = 0; i < 4 * turn + 5; i++) {
            int x = (int) (waveWidth * i / 4 - waveWidth);
            int y = 0;
            switch (i % 4) {
                case 0:
                case 2:
                    y = getLevelLine();
                    break;
                case 1:
                    y = (int) (getLevelLine() + amplitude);
                    break;
                case 3:
                    y = (int) (getLevelLine() - amplitude);
                    break;
                default:
                    break;
            }
            points.add(new Point(x, y));
        }
        initCircleBitmap();
        initWaveBitmap();
    }

    public void setMax(int max) {
        this.max = max;
    }

    /**
     * Neither setter invalidates; the running draw loop picks up the new value.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    private void initCircleBitmap() {
        circleBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        circleCanvas = new Canvas(circleBitmap);
        circleCanvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, maskPaint);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setColor(0xFFFFFFFF);
        whitePaint.setAntiAlias(true);

        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setColor(0x33ffffff);
        wavePaint.setAntiAlias(true);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setColor(0xFFFFFFFF);
        whitePaint.setAntiAlias(true);

        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setColor(0x33ffffff);
        wavePaint.setAntiAlias(true);
    }
}
