/*
 * Handler driving the milestone box animation: messages 1, 2 and 3 each shake one box and re-post
 * themselves after 2000 ms through the fragment's handler, ending once the fragment's matching
 * opened flag is true.
 */
package com.weltetro.module_turntable;

import android.os.Handler;
import android.os.Message;

class TurntableHandler extends Handler {

  final TurntableFragment fragment;

  TurntableHandler(TurntableFragment turntableFragment) {
    this.fragment = turntableFragment;
  }

  // Shakes each milestone box every two seconds until it has been opened.
  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    // Message values other than 1, 2 and 3 do nothing here.
    switch (msg.what) {
      case 1:
        if (fragment.box1Opened) return;
        // Dropping pending copies of this message before re-posting stops repeated triggers from
        // stacking extra shakes.
        removeMessages(1);
        fragment.shakeView(fragment.rateBox1);
        fragment.handler.sendEmptyMessageDelayed(1, 2000);
        break;
      case 2:
        if (fragment.box2Opened) return;
        fragment.shakeView(fragment.rateBox2);
        removeMessages(2);
        fragment.handler.sendEmptyMessageDelayed(2, 2000);
        break;
      case 3:
        if (fragment.box3Opened) return;
        fragment.shakeView(fragment.rateBox3);
        removeMessages(3);
        fragment.handler.sendEmptyMessageDelayed(3, 2000);
        break;
    }
  }
}
