/*
 * Draws a ring countdown that animates by redrawing itself about every 16 ms until the given
 * duration has elapsed. startCountdown records the start time from the elapsed-realtime clock, the
 * duration and the completion listener, then makes the view visible. Each onDraw derives progress
 * from the time since the start and draws a background circle, a progress arc starting at the top,
 * and the remaining whole seconds in the center. When time runs out, onDraw calls the listener and
 * hides the view, which ends the redraw loop. All touches are consumed.
 */
package com.ralrobex.lib_base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralrobex.lib_base.R;
import com.ralrobex.lib_common.util.DisplayUtil;

public class CountdownProgressBar extends View {

	private Paint paint;
	private RectF rectF;

	private int ringBackgroundColor;
	private int color_2;

	/**
	 * Both values are zero until startCountdown runs, so a draw before it finds the elapsed time
	 * above the duration and hides the view at once.
	 */
	private long startTime;
	private long duration;
	
	public CountdownProgressBar(Context context) {
		this(context, null);
	}
	
	public CountdownProgressBar(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public CountdownProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs, defStyleAttr);
	}
	
	private void init(Context context, AttributeSet attrs, int defStyleAttr) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountdownProgressBar, defStyleAttr, 0);
		int color = getResources().getColor(R.color.countdown_text);
		color_2 = a.getColor(R.styleable.CountdownProgressBar_color, color);
		// A background ring color of 0 is fully transparent, so by default only the progress arc
		// shows.
		ringBackgroundColor = a.getColor(R.styleable.CountdownProgressBar_ring_background_color, 0);
		int borderWidth = a.getDimensionPixelOffset(R.styleable.CountdownProgressBar_border_width, DisplayUtil.dp2px(context, 2.0F));
		int textSize = a.getDimensionPixelOffset(R.styleable.CountdownProgressBar_text_size, DisplayUtil.dp2px(context, 14.0F));
		a.recycle();

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStrokeWidth(borderWidth);
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.CENTER);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		long now = SystemClock.elapsedRealtime();
		long useTime = now - startTime;
		if (useTime > duration) {
			if (onCompleteListener != null) {
				onCompleteListener.onComplete();
			}
			setVisibility(GONE);
			return;
		}
		
		// 绘制背景
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(ringBackgroundColor);
		// The circle is centered in the view, with its radius taken from the height alone and
		// inset by half the stroke width.
		canvas.drawCircle(getWidth() / 2, getHeight() / 2, getHeight() / 2 - paint.getStrokeWidth() / 2, paint);
		// 绘制圆环
		paint.setColor(color_2);
		// Progress is truncated to whole percent: 1234 ms of 5000 gives 24.68, which is cut to 24,
		// so the arc sweeps 0.24 times 360, or 86.4 degrees, clockwise from the top.
		float percent =  ((int) (useTime * 100.0f / duration) / 100f);
		canvas.drawArc(rectF, -90, 360 * percent, false, paint);

		// 绘制文字
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		// Shifts the baseline so the vertical middle of the text sits on the ring's center.
		float offset = -fontMetrics.bottom + (fontMetrics.bottom - fontMetrics.top) / 2;
		float y = rectF.centerY() + offset;
		// Remaining time is rounded to the nearest second, so 3766 ms left shows 4.
		String text = String.valueOf(Math.round((duration - useTime) * 1.0f / 1000));
		paint.setStyle(Paint.Style.FILL);
		canvas.drawText(text, rectF.centerX(), y, paint);
		// 继续刷新
		postDelayed(this::invalidate, 16);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (rectF == null) {
			rectF = new RectF();
		}
		// Insetting by half the stroke width keeps the arc's stroke inside the view bounds.
		rectF.set(paint.getStrokeWidth() / 2, paint.getStrokeWidth() / 2,
				w - paint.getStrokeWidth() / 2, h - paint.getStrokeWidth() / 2);
	}
	
	public void startCountdown(long duration, @Nullable OnCompleteListener listener) {
		this.duration = duration;
		this.onCompleteListener = listener;
		startTime = SystemClock.elapsedRealtime();
		setVisibility(VISIBLE);
		invalidate();
	}
	
	private OnCompleteListener onCompleteListener;
	public interface OnCompleteListener {
		void onComplete();
	}
}
