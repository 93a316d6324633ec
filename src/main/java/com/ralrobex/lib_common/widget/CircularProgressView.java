package com.ralrobex.lib_common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ralrobex.lib_common.util.DisplayUtil;

/**
 * 圆环进度条：底环 + 从顶部顺时针的进度弧，进度 0~100
 */
public class CircularProgressView extends View {

    private static final int RING_BACKGROUND_COLOR = 0xFFEEEEEE;
    private static final int PROGRESS_COLOR = 0xFF37D27D;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();
    private int progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(DisplayUtil.dp2px(context, 8.0F));
    }

    /**
     * @param progress 进度百分比 0~100
     */
    public void setProgress(int progress) {
        // The value is not clamped, so values outside 0 to 100 are drawn as given.
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The oval is inset by half the stroke so the ring is not clipped at the edges.
        float half = paint.getStrokeWidth() / 2;
        float size = Math.min(w, h);
        // This fits a centred square, so w 300, h 200 and stroke 24 give 62, 12, 238, 188.
        rectF.set((w - size) / 2 + half, (h - size) / 2 + half, (w + size) / 2 - half, (h + size) / 2 - half);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(RING_BACKGROUND_COLOR);
        canvas.drawArc(rectF, 0, 360, false, paint);
        paint.setColor(PROGRESS_COLOR);
        // The arc starts at the top and runs clockwise, and float division keeps fractions, so 25
        // sweeps 90 degrees.
        canvas.drawArc(rectF, -90, 360 * progress / 100f, false, paint);
    }
}
