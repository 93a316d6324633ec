/*
 * Draws a step dial: tick marks around a center point, a thin arc inside them and number labels at
 * the major ticks, white up to the current step and half-transparent white beyond it. setScale
 * turns a step range into a tick list spread evenly over 240 degrees, and setStep moves the
 * current step; both trigger a redraw. onMeasure derives the width from the height, and
 * onSizeChanged computes the center height, arc bounds and label radius that onDraw relies on.
 */
package com.beltevio.module_step.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ralrobex.lib_common.util.DensityUtils;
import com.ralrobex.lib_common.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StepDialView extends View {

    /**
     * The first tick and label sit this many degrees clockwise from straight down.
     */
    private final int startAngle = 60;
    private final int sweepAngle = 300;
    private Paint tickPaint;
    private Paint arcPaint;
    private Paint labelPaint;

    /**
     * 刻度扫过的角度
     */
    private float tickAngle;
    private int strokeWidth;
    private int minorTickLength;
    private int majorTickLength;
    /**
     * 刻度指示圆弧的y 轴坐标
     */
    private int centerY;
    private int currentStep;
    private int totalSteps;
    /**
     * 每个刻度表示的步数
     */
    private int labelInterval;
    /**
     * 较大刻度的间隔
     */
    private int majorInterval;
    private RectF arcBounds;
    /**
     * One entry per tick in order: 1 for the start or a major tick with a label, 0 for a minor
     * tick without one.
     */
    private List<Integer> ticks = new ArrayList<>();
    private int labelRadius;


    public StepDialView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = DensityUtils.dpToPx(context, 2.0F);
        minorTickLength = DensityUtils.dpToPx(context, 17f);
        majorTickLength = DensityUtils.dpToPx(context, 20f);

        // Shared stroke style copied into tickPaint and arcPaint through Paint's copy constructor.
        Paint tempPaint = new Paint();
        tempPaint.setStyle(Paint.Style.STROKE);

        tickPaint = new Paint(tempPaint);
        tickPaint.setColor(0x7fffffff);
        tickPaint.setStrokeWidth(strokeWidth);

        arcPaint = new Paint(tempPaint);
        arcPaint.setColor(0x7fffffff);
        arcPaint.setStrokeWidth(DensityUtils.dpToPx(context, 1f));

        labelPaint = new Paint();
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(DensityUtils.dpToPx(context, 10F));

    }


    /**
     * 绘制刻度线
     *
     * @param canvas
     */
    private void drawTicks(Canvas canvas) {
        canvas.save();
        // The origin moves to the dial center and the canvas turns by startAngle; each tick is
        // drawn straight down at distance centerY, then the canvas turns tickAngle for the next
        // one.
        canvas.translate(getWidth() / 2, centerY);
        canvas.rotate(startAngle);

        // 已步数对应刻度
        int currentTickIndex = currentStep > 0 ? currentStep / this.labelInterval + 1 : 0;

        int size = ticks.size();
        for (int i = 0; i < size; i++) {
            if (i >= currentTickIndex) {
                // Integer.MAX_VALUE is 0x7fffffff, the same half-transparent white the constructor
                // sets.
                tickPaint.setColor(Integer.MAX_VALUE);
            } else {
                tickPaint.setColor(Color.WHITE);
            }
            if (ticks.get(i) == 1) {
                // Both kinds start at the same inner radius; major ticks reach the circle at
                // centerY, while minor ones, 17 dp against 20 dp, stop 3 dp short of it.
                canvas.drawLine(0, centerY - majorTickLength, 0, centerY, tickPaint);
            } else {
                canvas.drawLine(0, centerY - majorTickLength, 0, centerY - majorTickLength + minorTickLength, tickPaint);
            }
            canvas.rotate(tickAngle);
        }


        canvas.restore();
    }

    private void drawLabels(Canvas canvas) {
        // angle is an int, so angle += tickAngle truncates each step: tickAngle 40 gives 60, 100,
        // 140 exactly, but 34.29 gives 60, 94, 128.
        int angle = startAngle;
        // 已步数对应刻度
        int currentTickIndex = currentStep > 0 ? currentStep / this.labelInterval + 1 : 0;

        int size = ticks.size();
        for (int i = 0; i < size; i++) {
            if (ticks.get(i) == 1) {
                if (i >= currentTickIndex) {
                    labelPaint.setColor(Integer.MAX_VALUE);
                } else {
                    labelPaint.setColor(Color.WHITE);
                }
                // The start tick is labelled "1" and every other major tick i * labelInterval,
                // which equals its step count when ticks fall every labelInterval steps.
                drawLabel(canvas, angle, i == 0 ? "1" : i * labelInterval + "");
            }
            angle += tickAngle;
        }
    }

    /**
     * 设置刻度尺范围
     *
     * @param totalSteps    范围总步数
     * @param labelInterval 每隔多少步标记刻度
     * @param majorInterval 较大刻度的间隔
     */
    public void setScale(int totalSteps, int labelInterval, int majorInterval) {
        // Walks every step from 1 to totalSteps: step 1 and multiples of majorInterval add a major
        // tick, other multiples of labelInterval a minor one. setScale(3000, 500, 1000) gives [1,
        // 0, 1, 0, 1, 0, 1] and tickAngle 240 / 6 = 40, labelled 1, 1000, 2000 and 3000 at 60°,
        // 140°, 220° and 300°. Both intervals must be non-zero once totalSteps exceeds 1, or the
        // modulo throws.
        this.totalSteps = totalSteps;
        this.labelInterval = labelInterval;
        this.majorInterval = majorInterval;
        ticks.clear();
        for (int i = 1; i <= totalSteps; i++) {
            if (i == 1 || i % majorInterval == 0) {
                // 起点或大刻度
                ticks.add(1);
            } else if (i % labelInterval == 0) {
                // 小刻度，不绘制标签
                ticks.add(0);
            }
        }
        // A single tick makes this a float division by zero, which yields Infinity rather than an
        // exception.
        tickAngle = 240.0F / (ticks.size() - 1);
        invalidate();
        LogUtil.debug(" ----- 总刻度 " + ticks.size());
        LogUtil.debug(" ----- 刻度列表" + Arrays.toString(ticks.toArray()));

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The arc goes on after the ticks and the labels last, so labels sit on top.
        drawTicks(canvas);
        drawProgressArc(canvas);

        drawLabels(canvas);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The width spec is ignored: height 300 gives (300 / 3) * 2 * 2 = 400, twice centerY, so a
        // circle of radius centerY fits across; the division happens first, so 301 also gives 400.
        int width = (height / 3) * 2 * 2;
        LogUtil.debug(" ---------------- height " + height + "   width  " + width);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        LogUtil.debug(" on size change " + getHeight() + "  " + getWidth());
        // centerY is two thirds of the height; the arc's square bounds keep it a major tick length
        // plus 4 dp inside the tick circle, and labels sit another 4 dp further in.
        centerY = getHeight() / 3 * 2;
        int tempOffset = majorTickLength + DensityUtils.dpToPx(getContext(), 4f);

        arcBounds = new RectF(getWidth() / 2 - centerY + tempOffset, 0 + tempOffset, getWidth() / 2 + centerY - tempOffset, 2 * centerY - tempOffset);
        labelRadius = centerY - tempOffset - DensityUtils.dpToPx(getContext(), 4f);
    }

    public void setStep(int step) {
        // The check compares the raw value before clamping to totalSteps; negative values are kept
        // as given.
        if (currentStep == step) {
            return;
        }
        this.currentStep = step > this.totalSteps ? this.totalSteps : step;
        invalidate();
    }

    private void drawProgressArc(Canvas canvas) {
        // drawArc measures clockwise from three o'clock, so the arc runs from 145° over the top to
        // 35°, 5° past the first and last ticks, which sit at 150° and 30° in that frame.
        canvas.drawArc(arcBounds, startAngle + 85, 250, false, this.arcPaint);

    }

    /**
     * 绘制刻度便签
     *
     * @param canvas
     * @param angle  便签角度
     * @param text   便签内容
     */
    private void drawLabel(Canvas canvas, final int angle, final String text) {

        float width = labelPaint.measureText(text);
        // top is negative and bottom positive, so this is |top| - bottom, about the text height
        // above the baseline; labels in the upper half add it to push their baseline down.
        float height = -labelPaint.getFontMetrics().bottom - labelPaint.getFontMetrics().top;
        double offsetY;
        double offsetX;

        // Angles follow the tick rotation, clockwise from straight down: under 90 is lower left,
        // 90 to 180 upper left, 180 the top, then upper right and lower right. At 60°, offsetAngle
        // is 30°, giving x = center - 0.87 r and y = centerY + 0.5 r; right-side labels subtract
        // the text width so they end at the point.
        if (angle < 90) {
            double offsetAngle = Math.toRadians(90 - angle);
            offsetX = Math.abs(Math.cos(offsetAngle)) * labelRadius;
            offsetY = Math.abs(Math.sin(offsetAngle)) * labelRadius;
            canvas.drawText(text, (int) (getWidth() / 2 - offsetX), (int) (offsetY + centerY), labelPaint);
        }
        if (angle == 90) {
            canvas.drawText(text, getWidth() / 2 - labelRadius, centerY, labelPaint);
        }
        if (angle > 90 && angle < 180) {
            double offsetAngle = Math.toRadians(angle - 90);
            offsetX = Math.abs(Math.cos(offsetAngle)) * labelRadius;
            offsetY = Math.abs(Math.sin(offsetAngle)) * labelRadius;
            canvas.drawText(text, (int) (getWidth() / 2 - offsetX), (int) ((int) (centerY - offsetY) + height), labelPaint);
        }
        if (angle == 180) {
            canvas.drawText(text, (int) (getWidth() / 2 - width / 2), (int) (centerY - labelRadius + height), labelPaint);
        }
        if (angle > 180 && angle < 270) {
            double offsetAngle = Math.toRadians(270 - angle);
            offsetX = Math.abs(Math.cos(offsetAngle)) * labelRadius;
            offsetY = Math.abs(Math.sin(offsetAngle)) * labelRadius;
            canvas.drawText(text, (int) ((int) (getWidth() / 2 + offsetX) - width), (int) ((int) (centerY - offsetY) + height), labelPaint);
        }
        if (angle == 270) {
            canvas.drawText(text, (int) (getWidth() / 2 + labelRadius - width), centerY, labelPaint);
        }
        if (angle > 270) {
            double offsetAngle = Math.toRadians(angle - 270);
            offsetX = Math.abs(Math.cos(offsetAngle)) * labelRadius;
            offsetY = Math.abs(Math.sin(offsetAngle)) * labelRadius;

            canvas.drawText(text, (int) ((int) (getWidth() / 2 + offsetX) - width), (int) (offsetY + centerY), labelPaint);
        }


    }


}
