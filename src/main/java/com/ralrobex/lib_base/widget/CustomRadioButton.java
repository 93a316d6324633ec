/*
 * Extends a radio button with a sized left drawable, a margin used to center that drawable
 * together with the text, and an extra icon drawn only when the button is checked or selected.
 * init reads these from attributes and sizes the drawables. onDraw repositions the left drawable
 * when gravity is exactly CENTER, then draws the icon over the button.
 */
package com.ralrobex.lib_base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.view.Gravity;

import com.ralrobex.lib_base.R;

public class CustomRadioButton extends AppCompatRadioButton {
	
	private int drawableWith;
	private int drawableHeight;
	private int drawableMargin;
	private Drawable icon;
	
	public CustomRadioButton(Context context) {
		this(context, null);
	}
	
	public CustomRadioButton(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.radioButtonStyle);
	}
	
	public CustomRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}
	
	private void init(Context context, AttributeSet attrs, int defStyle) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomRadioButton);
		drawableMargin = typedArray.getDimensionPixelSize(R.styleable.CustomRadioButton_drawable_margin, 0);
		drawableWith = typedArray.getDimensionPixelSize(R.styleable.CustomRadioButton_drawable_with, 0);
		drawableHeight = typedArray.getDimensionPixelSize(R.styleable.CustomRadioButton_drawable_height, 0);
		Drawable drawableLeft = typedArray.getDrawable(R.styleable.CustomRadioButton_drawable_left);
		icon = typedArray.getDrawable(R.styleable.CustomRadioButton_icon);
		
		// The left drawable is applied only when both size attributes are positive; otherwise it
		// is ignored.
		if (drawableLeft != null && drawableWith > 0 && drawableHeight > 0) {
			drawableLeft.setBounds(0, 0, drawableWith, drawableHeight);
			setCompoundDrawables(drawableLeft, null, null, null);
		}
		if (icon != null) {
			int width = icon.getIntrinsicWidth();
			int height = icon.getIntrinsicHeight();
			icon.setBounds(0, 0, width, height);
		}
		typedArray.recycle();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Only an exact CENTER gravity value matches; CENTER combined with other gravity flags
		// skips the repositioning.
		if (getGravity() == Gravity.CENTER) {
			Drawable drawable = getCompoundDrawables()[0];
			if (drawable != null) {
				int width = drawableWith > 0 ? drawableWith : drawable.getIntrinsicWidth();
				int height = drawableHeight > 0 ? drawableHeight : drawable.getIntrinsicHeight();
				Paint paint = getPaint();
				float flen = paint.measureText(getText().toString());
				// Centers the drawable and text as one block: in a 200 px view with a 20 px
				// drawable and 60 px of text, left is 60, and a margin of 4 places the drawable
				// from 56 to 76.
				int left = (int) (getWidth() - width - flen) / 2;
				drawable.setBounds(left - drawableMargin, 0, left - drawableMargin + width, height);
			}
		}
		if (icon != null && (isChecked() || isSelected())) {
			// The icon is drawn at its intrinsic size from the view's top-left corner.
			icon.draw(canvas);
		}
	}
}
