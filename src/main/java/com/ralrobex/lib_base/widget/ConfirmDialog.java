/*
 * Builds an alert dialog from a fixed layout with a title, content, confirm and optional cancel
 * buttons and a close icon, configured through chained setters. Each setter stores its value and,
 * once the views exist, pushes it to the view directly. Because the views are bound in the
 * constructor, the stored fields matter only as the defaults initView reads at that point. Confirm
 * and cancel clicks run their listener and then dismiss. show does nothing for a finishing
 * activity, and onStart blocks the back key and stretches the window to full width.
 */
package com.ralrobex.lib_base.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.lib_base.R;
import com.ralrobex.lib_common.util.LogUtil;

public class ConfirmDialog extends AlertDialog {
	
	private TextView tvTitle;
	private TextView tvContent;
	private TextView tvCancel;
	private View vLine;
	private TextView tvConfirm;
	private ImageView ivClose;

	/**
	 * Defaults read by initView: content is centered, and the cancel button with its divider line
	 * stays hidden until showCancelButton runs.
	 */
	private int contentGravity = Gravity.CENTER;
	private int cancelVisibility = View.GONE;

	private CharSequence title;
	private CharSequence content;
	private CharSequence confirmButtonText;
	private CharSequence cancelButtonText;
	private View.OnClickListener confirmListener;
	private View.OnClickListener cancelListener;
	
	public static ConfirmDialog create(Context context) {
		return new ConfirmDialog(context);
	}
	
	protected ConfirmDialog(@NonNull Context context) {
		super(context);
		View view = View.inflate(context, R.layout.dialog_confirm, null);
		setView(view);
		initView(view);
	}
	
	private void initView(View root) {
		tvTitle = root.findViewById(R.id.tv_title);
		tvContent = root.findViewById(R.id.tv_content);
		ivClose = root.findViewById(R.id.iv_close);
		tvCancel = root.findViewById(R.id.tv_cancel);
		vLine = root.findViewById(R.id.v_line);
		tvConfirm = root.findViewById(R.id.tv_confirm);
		tvConfirm.setOnClickListener(this::clickConfirm);
		tvCancel.setOnClickListener(this::clickCancel);
		
		// At construction title is still null, so the title shows the R.string.tips text until
		// setDialogTitle is called.
		tvTitle.setText(TextUtils.isEmpty(title) ? getContext().getString(R.string.tips): title);
		tvContent.setText(content);
		if (!TextUtils.isEmpty(confirmButtonText)) {
			tvConfirm.setText(confirmButtonText);
		}
		if (!TextUtils.isEmpty(cancelButtonText)) {
			tvCancel.setText(cancelButtonText);
		}
		tvContent.setGravity(contentGravity);
		tvCancel.setVisibility(cancelVisibility);
		vLine.setVisibility(cancelVisibility);
		setCanceledOnTouchOutside(false);
	}
	
	/**
	 * The listener runs before dismiss, so it sees the dialog still showing; with a null listener
	 * the click just dismisses.
	 */
	private void clickConfirm(View v) {
		if (confirmListener != null) {
			confirmListener.onClick(v);
		}
		dismiss();
	}
	
	private void clickCancel(View v) {
		if (cancelListener != null) {
			cancelListener.onClick(v);
		}
		dismiss();
	}
	
	public ConfirmDialog setDialogTitle (CharSequence title) {
		this.title = title;
		if (tvTitle != null) {
			tvTitle.setText(title);
		}
		return this;
	}
	
	public ConfirmDialog setContent(CharSequence content) {
		this.content = content;
		if (tvContent != null) {
			tvContent.setText(content);
		}
		return this;
	}
	
	/**
	 *
	 * @param gravity 文本内容的 {@link Gravity};
	 */
	public ConfirmDialog setContentGravity(int gravity) {
		contentGravity = gravity;
		if (tvContent != null) {
			tvContent.setGravity(gravity);
		}
		return this;
	}
	
	public ConfirmDialog setConfirmButtonText(CharSequence confirm) {
		confirmButtonText = confirm;
		if (tvConfirm != null) {
			tvConfirm.setText(confirm);
		}
		return this;
	}
	
	/**
	 * Setting cancel text also reveals the cancel button, as does setting a cancel listener.
	 */
	public ConfirmDialog setCancelButtonText(CharSequence cancel) {
		cancelButtonText = cancel;
		if (tvCancel != null) {
			tvCancel.setText(cancel);
		}
		showCancelButton();
		return this;
	}


	/**
	 * The close icon keeps its layout visibility unless this is called; once shown, tapping it
	 * dismisses without running either listener.
	 */
	public ConfirmDialog showClose() {
		if (ivClose != null) {
			ivClose.setVisibility(View.VISIBLE);
			ivClose.setOnClickListener(v -> dismiss());
		}
		return this;
	}

	public ConfirmDialog showCancelButton() {
		cancelVisibility = View.VISIBLE;
		if (tvCancel != null && vLine != null) {
			tvCancel.setVisibility(cancelVisibility);
			vLine.setVisibility(cancelVisibility);
		}
		return this;
	}
	
	public ConfirmDialog setConfirmClickListener (View.OnClickListener listener) {
		confirmListener = listener;
		return this;
	}
	
	public ConfirmDialog setCancelClickListener (View.OnClickListener listener) {
		cancelListener = listener;
		showCancelButton();
		return this;
	}
	
	/**
	 * This controls only touches outside the window; the back key stays blocked by onStart.
	 */
	public ConfirmDialog setDialogCancelable(boolean cancelable) {
		setCanceledOnTouchOutside(cancelable);
		return this;
	}
	
	@Override
	public void show() {
		Context mContext;
		// Unwraps a ContextThemeWrapper to reach the activity so its finishing state can be
		// checked; for a finishing activity, the method returns without showing.
		if (getContext() instanceof ContextThemeWrapper ){
			mContext = ((ContextThemeWrapper) getContext()).getBaseContext();
		} else {
			mContext = getContext();
		}
		LogUtil.debug(" --------------- show " + mContext);
		if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
			return;
		}
		super.show();
		// Content text of exactly ---- makes the dialog dismiss right after it is shown.
		if ("----".equals(tvContent.getText().toString())) {
			dismiss();
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		if (getWindow() == null) {
			return;
		}
		// Consumes the back key's down event, so the dialog's default back handling does not run
		// and the dialog stays open.
		setOnKeyListener((dialog, keyCode, event) ->
				keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
		Window window = getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		window.setAttributes(layoutParams);
	}
}
