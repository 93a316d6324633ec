/*
 * Shows a full-width dialog that neither an outside touch nor the back key can close, with an icon
 * and amount from its arguments, an optional checkbox and a confirm button. When the checkbox is
 * visible, both the checkbox and confirm send reports carrying cardId. Confirming with the box
 * checked stores scratch_trip as "1" in AppSourceTracker.
 */
package com.beltevio.module_welfare.ui.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.data.AppSourceTracker;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.FormatUtils;
import com.ralrobex.lib_common.util.SpHelper;
import com.beltevio.module_welfare.R;

public class ScratchCardTripDialog extends BaseDialog {
  private int iconId = -1;
  private boolean checkBoxVisible;
  private String num;
  private ImageView iconView;
  private TextView numView;
  /**
   * Package-private because the report parameter classes read it when they are built.
   */
  String cardId;

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dialog_scratch_card_trip, container, false);
  }

  @Override public void onStart() {
    Dialog dialog = getDialog();
    if (dialog != null && dialog.getWindow() != null) {
      // Touching outside doesn't close the dialog, and the key listener returns true for the back
      // key's press, so that event is consumed.
      dialog.setCanceledOnTouchOutside(false);
      dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK
          && event.getAction() == KeyEvent.ACTION_DOWN);
      Window window = dialog.getWindow();
      WindowManager.LayoutParams params = window.getAttributes();
      params.width = WindowManager.LayoutParams.MATCH_PARENT;
      window.setAttributes(params);
    }
    super.onStart();
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Arguments are read without a null check, so the dialog must be built through newInstance.
    Bundle arguments = getArguments();
    iconId = arguments.getInt("iconId");
    num = arguments.getString("num");
    checkBoxVisible = arguments.getBoolean("checkBoxVisible");
    cardId = arguments.getString("cardId");

    CheckedTextView checkBox = view.findViewById(R.id.cv_checkbox);
    TextView confirm = view.findViewById(R.id.tv_confirm);
    iconView = view.findViewById(R.id.iv_icon);
    numView = view.findViewById(R.id.tv_num);
    TextView tvRmbLabel = view.findViewById(R.id.tv_rmb_label);
    // The RMB label shows only when the icon is the ic_rmb resource.
    tvRmbLabel.setVisibility(iconId == R.mipmap.ic_rmb ? View.VISIBLE : View.GONE);
    TextView tvTitle = view.findViewById(R.id.tv_title);
    if("1".equals(SpHelper.getString(getContext(),
        "sp_scrap_style", "0"))){
      tvTitle.setText(FormatUtils.translateSpecialChars(tvTitle.getText().toString()));
    }

    // Icon and amount are set only when both were given; an empty num or an iconId of -1 leaves
    // the layout's defaults.
    if (!TextUtils.isEmpty(num) && iconId != -1) {
      iconView.setImageResource(iconId);
      numView.setText(num);
    }

    // Each tap toggles the box and, when it is visible, reports help_pop_never; that report
    // doesn't carry the new checked state.
    checkBox.setOnClickListener(v -> {
      checkBox.toggle();
      if (checkBoxVisible) {
        ServiceLocator.getReportServiceProvider().report(new ScratchCardHelpNeverParams(this));
      }
    });
    // Hidden when checkBoxVisible is false, and both reports are skipped then.
    checkBox.setVisibility(checkBoxVisible ? View.VISIBLE : View.GONE);

    confirm.setOnClickListener(v -> {
      if (checkBoxVisible) {
        // The checked state is captured as "1" or "0" when the params are built, before the dialog
        // is dismissed.
        ServiceLocator.getReportServiceProvider().report(new ScratchCardHelpParams(this, checkBox));
      }
      if (checkBox.isChecked()) {
        AppSourceTracker.getInstance().put("scratch_trip", "1");
      }
      dismiss();
    });
  }

  public static ScratchCardTripDialog newInstance(int iconId, String num, boolean checkBoxVisible,
      String cardId) {
    ScratchCardTripDialog dialog = new ScratchCardTripDialog();
    Bundle bundle = new Bundle();
    bundle.putInt("iconId", iconId);
    bundle.putString("num", num);
    bundle.putBoolean("checkBoxVisible", checkBoxVisible);
    bundle.putString("cardId", cardId);
    dialog.setArguments(bundle);
    return dialog;
  }
}
