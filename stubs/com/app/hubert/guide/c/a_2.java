// Stand-in for NewbieGuide (com.app.hubert.guide), not served by Maven Central: its obfuscated guide page a_2 (a highlighted view and a tips layout).
package com.app.hubert.guide.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * One page of a guide: a dimmed layer with a hole around the highlighted view, and a tips layout over it whose
 * click views lead on.
 */
public class a_2 {
    private View highlightView;
    private RectF highlightRect;
    private int round;
    private int padding;
    private c_2 options;
    private int layoutRes;
    private int[] clickIds;
    private com.app.hubert.guide.b.d_2 inflatedListener;
    private View.OnClickListener layerClickListener;

    public static a_2 m() {
        return new a_2();
    }

    /** Highlights {@code view} (grown by {@code padding}, corners of radius {@code round}). */
    public a_2 a(View view, b_2.a_2 shape, int round, int padding, c_2 options) {
        this.highlightView = view;
        this.round = round;
        this.padding = padding;
        this.options = options;
        return this;
    }

    /** Highlights {@code rect}, in the content's coordinates (corners of radius {@code round}). */
    public a_2 a(RectF rect, b_2.a_2 shape, int round, c_2 options) {
        this.highlightRect = rect;
        this.round = round;
        this.options = options;
        return this;
    }

    /** The tips layout; a click on one of {@code clickIds} leads to the next page (or ends the guide). */
    public a_2 a(int layoutRes, int... clickIds) {
        this.layoutRes = layoutRes;
        this.clickIds = clickIds;
        return this;
    }

    /** Told when the tips layout is inflated and laid over the content. */
    public a_2 a(com.app.hubert.guide.b.d_2 listener) {
        this.inflatedListener = listener;
        return this;
    }

    /** Clicked when the layer is tapped outside the highlighted area. */
    public a_2 a(View.OnClickListener listener) {
        this.layerClickListener = listener;
        return this;
    }

    /** Tells the inflated-layout listener that {@code layer} is on screen. */
    public void onLayerShown(View layer, com.app.hubert.guide.a.g_2 controller) {
        if (inflatedListener != null) {
            inflatedListener.a(layer, controller);
        }
    }

    /** The page's layer, ready to be laid over the content; {@code next} hears the click views. */
    public View createLayer(Context context, View.OnClickListener next) {
        Layer layer = new Layer(context);
        if (layoutRes != 0) {
            LayoutInflater.from(context).inflate(layoutRes, layer, true);
            for (int id : clickIds) {
                layer.findViewById(id).setOnClickListener(next);
            }
        }
        return layer;
    }

    private class Layer extends FrameLayout {
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF highlight = new RectF();

        Layer(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            setClickable(true);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.parseColor("#B3000000"));
            if (highlightView != null) {
                int[] target = new int[2];
                int[] self = new int[2];
                highlightView.getLocationInWindow(target);
                getLocationInWindow(self);
                highlight.set(target[0] - self[0] - padding, target[1] - self[1] - padding,
                        target[0] - self[0] + highlightView.getWidth() + padding,
                        target[1] - self[1] + highlightView.getHeight() + padding);
                canvas.drawRoundRect(highlight, round, round, clearPaint);
            } else if (highlightRect != null) {
                highlight.set(highlightRect);
                canvas.drawRoundRect(highlight, round, round, clearPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP && highlight.contains(event.getX(), event.getY())
                    && options != null && options.onClickListener != null) {
                options.onClickListener.onClick(this);
            } else if (event.getAction() == MotionEvent.ACTION_UP && !highlight.contains(event.getX(), event.getY())
                    && layerClickListener != null) {
                layerClickListener.onClick(this);
            }
            return true;
        }
    }
}
