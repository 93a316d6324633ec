package com.weltetro.module_turntable.widget;

/**
 * The ad and delayed-close paths pass true. The countdown handlers pass false.
 */
public interface DialogCloseListener {
    void onClose(boolean confirm);
}
