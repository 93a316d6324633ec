package com.weltetro.module_turntable.widget;

class IndexDialogDelayedTask implements Runnable {

    final AwardBoxIndexDialog owner;

    IndexDialogDelayedTask(AwardBoxIndexDialog dialog) {
        owner = dialog;
    }

    @Override
    public void run() {
        // Dismisses first, then reports onClose(true). A null listener is skipped.
        owner.dismiss();
        if (owner.listener != null) {
            owner.listener.onClose(true);
        }
    }
}
