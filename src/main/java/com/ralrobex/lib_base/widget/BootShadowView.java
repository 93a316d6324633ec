/*
 * Draws a full-size overlay in a chosen color with a rounded rectangle cut out of it as a
 * transparent hole, and reports each single tap as either inside the hole or on the overlay.
 * setRectF stores the hole, the corner radius and the color, then requests a redraw. onDraw and
 * the tap listener both read that shared rectF, so until it is set nothing is drawn and every tap
 * goes to the background listener. All touch events are consumed, so views underneath receive
 * none.
 */
package com.ralrobex.lib_base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class BootShadowView extends View {
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		// Returning true keeps the rest of each gesture coming to this view, which GestureDetector
		// needs in order to confirm a single tap.
		return true;
	}
	
	public BootShadowView(Context context) {
		super(context);
		init();
	}
	
	public BootShadowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	private final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			float x = e.getX();
			float y = e.getY();
			notifyClick(rectF != null && rectF.contains(x, y));
			return super.onSingleTapConfirmed(e);
		}
	});
	
	private View.OnClickListener backgroundListener;
	private View.OnClickListener rectClickListener;
	
	public void setBackgroundListener(View.OnClickListener backgroundListener) {
		this.backgroundListener = backgroundListener;
	}
	
	public void setRectClickListener(View.OnClickListener rectClickListener) {
		this.rectClickListener = rectClickListener;
	}
	
	private void notifyClick(boolean clickInRect) {
		if (clickInRect) {
			if (rectClickListener != null) {
				rectClickListener.onClick(this);
			}
		} else {
			if (backgroundListener != null) {
				backgroundListener.onClick(this);
			}
		}
	}
	
	private Paint fgPaint;

	private void init() {
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		fgPaint = new Paint();
		fgPaint.setAntiAlias(true);
		// DST_OUT erases destination pixels wherever this paint draws, which is how the rounded
		// rectangle becomes a hole in the background color.
		fgPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
	}

	private RectF rectF;
	private int round;
	private int backgroundColor;

	public void setRectF(RectF rect, int round, int backgroundColor) {
		rectF = rect;
		this.round = round;
		this.backgroundColor = backgroundColor;
		invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (rectF == null) {
			return;
		}
		canvas.drawColor(Color.TRANSPARENT);
		// Drawing into a separate layer means DST_OUT clears only the background color just drawn,
		// not content already on the canvas; restoreToCount then composites the holed layer back.
		int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
		canvas.drawColor(backgroundColor);
		// round is used for both corner radii, so a value of 8 gives circular 8-pixel corners.
		canvas.drawRoundRect(rectF, round, round, fgPaint);
		canvas.restoreToCount(save);
	}
	
}
