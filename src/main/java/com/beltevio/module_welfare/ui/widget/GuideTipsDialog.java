/*
 * Shows a full-width tip dialog with an amount passed through create, a checkbox and an animated
 * confirm button. Confirming with the box checked stores scratch_trip as "1" in AppSourceTracker.
 * Any dismissal notifies the host activity when it implements DismissListener.
 */
package com.beltevio.module_welfare.ui.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.data.AppSourceTracker;
import com.ralrobex.lib_common.util.FormatUtils;
import com.ralrobex.lib_common.util.SpHelper;
import com.beltevio.module_welfare.R;

/** 引导弹窗提示 */
public class GuideTipsDialog extends BaseDialog {
  /**
   * Set at the end of onViewCreated from the host activity; stays null when the activity doesn't
   * implement DismissListener, or when the dialog closed itself for missing arguments.
   */
  private DismissListener listener;

  /**
   * The only way the money argument is supplied; without it onViewCreated dismisses the dialog at
   * once.
   */
  public static GuideTipsDialog create(String money) {
    GuideTipsDialog dialog = new GuideTipsDialog();
    Bundle bundle = new Bundle();
    bundle.putString("money", money);
    dialog.setArguments(bundle);
    return dialog;
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dialog_guide_tips, container, false);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (listener != null) {
      listener.onGuideDismissed();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    // Widens the window to match the parent's width on every start; skipped when the dialog or its
    // window is absent.
    if (dialog != null && dialog.getWindow() != null) {
      Window window = dialog.getWindow();
      WindowManager.LayoutParams params = window.getAttributes();
      params.width = WindowManager.LayoutParams.MATCH_PARENT;
      window.setAttributes(params);
    }
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // A dialog built without create has no arguments, so it closes before wiring any view or
    // listener.
    if (getArguments() == null) {
      dismiss();
      return;
    }
    String money = getArguments().getString("money");
    TextView tvNum = view.findViewById(R.id.tv_num);
    tvNum.setText(money);

    CheckedTextView checkBox = view.findViewById(R.id.cv_checkbox);
    checkBox.setOnClickListener(v -> checkBox.toggle());
    boolean b = checkBox.isSelected();
    TextView confirm = view.findViewById(R.id.tv_confirm);
    TextView tvTitle = view.findViewById(R.id.tv_title);
    // When the stored sp_scrap_style preference is "1" (default "0"), the confirm and title texts
    // are rewritten through translateSpecialChars.
    if ("1".equals(SpHelper.getString(getContext(),"sp_scrap_style","0"))){
      confirm.setText(FormatUtils.translateSpecialChars(confirm.getText().toString()));
      tvTitle.setText(FormatUtils.translateSpecialChars(tvTitle.getText().toString()));
    }
    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.guide_button_anim);
    // Posting delays the start of the button animation until the view is attached to its window.
    confirm.post(() -> confirm.startAnimation(animation));
    confirm.setOnClickListener(v -> {
      if (checkBox.isChecked()){
        AppSourceTracker.getInstance().put("scratch_trip", "1");
      }
      dismiss();
    });

    if (getActivity() instanceof DismissListener) {
      listener = (DismissListener) getActivity();
    }
  }

  public interface DismissListener {
    void onGuideDismissed();
  }
}
