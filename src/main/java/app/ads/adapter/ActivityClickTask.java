/*
 * Packages a click on a media target together with its activity as a Runnable, so the click
 * happens whenever the task is executed.
 */
package app.ads.adapter;

import android.app.Activity;

class ActivityClickTask implements Runnable {
    final MediaHolder.MediaTarget mediaTarget;
    final Activity activity;

    ActivityClickTask(MediaHolder.MediaTarget mediaTarget, Activity activity) {
        this.mediaTarget = mediaTarget;
        this.activity = activity;
    }

    @Override
    public void run() {
        mediaTarget.performClick(activity);
    }
}
