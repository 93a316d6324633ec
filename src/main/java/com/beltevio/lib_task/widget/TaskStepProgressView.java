/*
 * Draws one step's connector as two thick horizontal segments through the vertical center, one on
 * each side of the middle, with a small gap between them. onMeasure works out the segment ends
 * from the measure specs. onDraw paints each half in the complete, uncomplete or transparent color
 * according to the status code set by the owning row.
 */
package com.beltevio.lib_task.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ralrobex.lib_common.util.DensityUtil;

public class TaskStepProgressView extends View {

    /**
     * The outer ends lie beyond the view bounds (startX is negative and stop2X is past the width),
     * so each segment appears to run from an edge to just short of the middle.
     */
    private float startX;
    private float stopX;
    private float start2X;
    private float stop2X;
    private float centerY;
    private Paint mBgPaint = new Paint();
    /**
     * Zero is a fully transparent color, so a half drawn with it shows nothing.
     */
    private int transparentColor = 0;
    private int completeColor = Color.WHITE;
    private int unCompleteColor = Color.parseColor("#FFAF2B");
    private int status = 1;
    /**
     * A field initializer runs after the View constructor, so getContext already returns the
     * context here.
     */
    private float mPadding = DensityUtil.dp2px(getContext(), 3);

    public TaskStepProgressView(Context context) {
        this(context, null);
    }

    public TaskStepProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskStepProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With a 5dp stroke and round caps, each inner end reaches 2.5dp past its endpoint, so the
        // 6dp gap from two 3dp paddings shows as about 1dp.
        mBgPaint.setStrokeWidth(DensityUtil.dp2px(getContext(), 5));
        mBgPaint.setAntiAlias(true);
        mBgPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Left/right colors: ONE transparent/uncomplete, TWO transparent/complete, THREE both
        // uncomplete, FOUR complete/uncomplete, FIVE both complete, SIX complete/transparent,
        // SEVEN uncomplete/transparent.
        if (status == ONE) {
            mBgPaint.setColor(transparentColor);
            canvas.drawLine(startX, centerY, stopX, centerY, mBgPaint);

            mBgPaint.setColor(unCompleteColor);
            canvas.drawLine(start2X, centerY, stop2X, centerY, mBgPaint);
        } else if (status == TWO) {
            mBgPaint.setColor(transparentColor);
            canvas.drawLine(startX, centerY, stopX, centerY, mBgPaint);

            mBgPaint.setColor(completeColor);
            canvas.drawLine(start2X, centerY, stop2X, centerY, mBgPaint);
        } else if (status == THREE) {
            mBgPaint.setColor(unCompleteColor);
            canvas.drawLine(startX, centerY, stopX, centerY, mBgPaint);
            canvas.drawLine(start2X, centerY, stop2X, centerY, mBgPaint);
        } else if (status == FOUR) {
            mBgPaint.setColor(completeColor);
            canvas.drawLine(startX, centerY, stopX, centerY, mBgPaint);

            mBgPaint.setColor(unCompleteColor);
            canvas.drawLine(start2X, centerY, stop2X, centerY, mBgPaint);
        } else if (status == FIVE) {
            mBgPaint.setColor(completeColor);
            canvas.drawLine(startX, centerY, stopX, centerY, mBgPaint);

            mBgPaint.setColor(completeColor);
            canvas.drawLine(start2X, centerY, stop2X, centerY, mBgPaint);
        } else if (status == SIX) {
            mBgPaint.setColor(completeColor);
            canvas.drawLine(startX, centerY, stopX, centerY, mBgPaint);

            mBgPaint.setColor(transparentColor);
            canvas.drawLine(start2X, centerY, stop2X, centerY, mBgPaint);
        } else if (status == SEVEN) {
            mBgPaint.setColor(unCompleteColor);
            canvas.drawLine(startX, centerY, stopX, centerY, mBgPaint);

            mBgPaint.setColor(transparentColor);
            canvas.drawLine(start2X, centerY, stop2X, centerY, mBgPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Example: an exact width of 300 with a 9px padding gives startX -150, stopX 141, start2X
        // 159 and stop2X 459, so 0..141 and 159..300 are visible. Half the width is taken with
        // integer division.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                startX = -(widthSize / 2);
                stopX = (widthSize / 2) - mPadding;
                start2X = (widthSize / 2) + mPadding;
                stop2X = start2X + widthSize;
                break;
            // Here the ends come from a fixed 250dp width, not from the size offered. UNSPECIFIED
            // keeps the previous values, which are all zero before any other pass.
            case MeasureSpec.AT_MOST:
                startX = -(DensityUtil.dp2px(getContext(), 250) / 2);
                stopX = (DensityUtil.dp2px(getContext(), 250) / 2) - mPadding;
                start2X = (DensityUtil.dp2px(getContext(), 250) / 2) + mPadding;
                stop2X = start2X + DensityUtil.dp2px(getContext(), 250);
                break;
            default:
                break;
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // An AT_MOST height puts the line at 10dp; an exact height puts it at half that height.
        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                centerY = DensityUtil.dp2px(getContext(), 20) / 2;
                break;
            case MeasureSpec.EXACTLY:
                centerY = heightSize / 2;
                break;
            default:
                break;
        }

    }

    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    public static final int FIVE = 5;
    public static final int SIX = 6;
    public static final int SEVEN = 7;

    /**
     * Only stores the code and does not invalidate, so a change after the view has drawn shows on
     * the next redraw.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusColor(int completeColor, int unCompleteColor) {
        this.completeColor = completeColor;
        this.unCompleteColor = unCompleteColor;
    }
}
