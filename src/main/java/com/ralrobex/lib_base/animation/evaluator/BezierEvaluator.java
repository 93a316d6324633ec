/*
 * Interpolates an integer point along a quadratic Bezier curve from the start value to the end
 * value, bent toward the control point fixed at construction, for use by property animators.
 */
package com.ralrobex.lib_base.animation.evaluator;

import android.animation.TypeEvaluator;

public class BezierEvaluator implements TypeEvaluator<BezierEvaluator.Point> {
    private Point controlPoint;

    public BezierEvaluator(Point point) {
        this.controlPoint = point;
    }

    public static class Point {
        public int x;
        public int y;

        public Point(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    @Override
    public Point evaluate(float t, Point startValue, Point endValue) {
        // The three weights (1-t)², 2t(1-t) and t² sum to 1. With start x 0, control x 100, end x
        // 200 and t 0.5, this gives 0 + 50 + 50 = 100.
        float curX = (1 - t) * (1 - t) * startValue.x
                + 2 * t * (1 - t) * controlPoint.x
                + t * t * endValue.x;
        float curY = (1 - t) * (1 - t) * startValue.y
                + 2 * t * (1 - t) * controlPoint.y
                + t * t * endValue.y;
        // The int cast truncates toward zero, so 12.9 becomes 12.
        return new BezierEvaluator.Point((int) curX, (int) curY);

    }
}
