/*
 * Builds a popup that ignores touches, is 66 dp tall and as wide as its content, and fades in and
 * out. Its guide text is run through translateSpecialChars when sp_scrap_style is "1".
 */
package com.beltevio.module_welfare.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrobex.lib_common.util.DisplayUtils;
import com.ralrobex.lib_common.util.FormatUtils;
import com.ralrobex.lib_common.util.SpHelper;
import com.beltevio.module_welfare.R;

public class ScrapeGuidePopup extends PopupWindow {

  private Context context;

  public ScrapeGuidePopup(Context context) {
    this.context = context;
    initView();
  }

  public static ScrapeGuidePopup create(Context context) {
    return new ScrapeGuidePopup(context);
  }

  private void initView() {
    // Not touchable, so touches go to the views under the popup.
    setTouchable(false);
    setOutsideTouchable(true);
    setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    setHeight(DisplayUtils.dp2px(context, 66f));
    setAnimationStyle(R.style.fade_in_out_style);
    View contentView = View.inflate(context, R.layout.pop_window_guide_scratch2, null);
    // Measuring with zero (unspecified) specs gives the content a measured size before it is
    // shown.
    contentView.measure(0, 0);
    TextView textView = contentView.findViewById(R.id.tv_click_to_scrape);
    if ("1".equals(SpHelper.getString(context, "sp_scrap_style", "0"))) {
      textView.setText(FormatUtils.translateSpecialChars(textView.getText().toString()));
    }
    setContentView(contentView);
  }
}
