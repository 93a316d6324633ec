/*
 * Builds a screen-wide popup of the given height that ignores touches. It loops a pulse on one
 * image, growing it from 0 to 1.3 times its size while fading it out every 800 ms, until the popup
 * is dismissed.
 */
package com.beltevio.module_welfare.ui.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ralrobex.lib_common.device.AppInfo;
import com.beltevio.module_welfare.R;

public class ScratchPulseGuidePopup extends PopupWindow {

  private Context context;

  public ScratchPulseGuidePopup(Context context, int height) {
    super(AppInfo.getScreenWidth(context), height);
    this.context = context;
    initView();
  }

  public static ScratchPulseGuidePopup create(Context context, int height) {
    return new ScratchPulseGuidePopup(context, height);
  }

  private void initView() {
    setTouchable(false);
    setOutsideTouchable(true);
    setAnimationStyle(R.style.fade_in_out_style);
    View contentView = View.inflate(context, R.layout.pop_window_guide_scratch, null);
    setContentView(contentView);
    ImageView animationView = contentView.findViewById(R.id.iv_animation);
    // Posted so the image has been laid out and its width and height are known; the translation
    // moves its centre to its original top-left corner.
    animationView.post(() -> {
      animationView.setTranslationX(-animationView.getWidth() / 2f);
      animationView.setTranslationY(-animationView.getHeight() / 2f);
      ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(animationView, "scaleX", 0f, 1.3f);
      ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(animationView, "scaleY", 0f, 1.3f);
      ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(animationView, "alpha", 1f, 0f);
      // Each animator repeats forever, so the set never ends on its own.
      scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
      scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
      alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator);
      animatorSet.setDuration(800);
      animatorSet.start();
      // Cancelling on dismiss stops the endless loop; this replaces any dismiss listener set
      // before the post runs.
      ScratchPulseGuidePopup.this.setOnDismissListener(() -> animatorSet.cancel());
    });
  }
}
