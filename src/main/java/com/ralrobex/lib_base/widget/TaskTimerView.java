/*
 * Shows a seconds countdown as text for a cooldown. setTimeInterval works out the time left from a
 * server timestamp and, if it is positive, schedules a TaskTimer on the shared Timer that ticks
 * once per second. Each tick moves the text update onto the main thread through mainHandler. When
 * the count is spent, the task cancels and drops the Timer, sets type back to READY and notifies
 * the listener.
 */
package com.ralrobex.lib_base.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;

import com.ralrobex.lib_common.util.DensityUtils;
import com.ralrobex.lib_common.util.TimeDifferenceUtils;

import java.util.Timer;
import java.util.TimerTask;

public class TaskTimerView extends AppCompatTextView {

    private Timer timer = new Timer();
    public static final int READY = 1;
    public static final int COOL = 2;
    public int type = READY;

    private TaskTimerLisener taskTimerLisener;

    public void setTaskTimerLisener(TaskTimerLisener taskTimerLisener) {
        this.taskTimerLisener = taskTimerLisener;
    }

    public TaskTimerView(Context context) {
        super(context);
    }

    /**
     * TaskTimer runs on the Timer's own thread, so text changes are posted here to the main
     * looper.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public TaskTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaskTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTimeInterval(long receiveTime, long interval) {
        long time = System.currentTimeMillis();
        long endTime = TimeDifferenceUtils.serviceToLocalTime(getContext(), receiveTime);

        // remaining cooldown in milliseconds
        long remainTime = interval * 1000 - (time - endTime);
        Log.e("TaskTimerView", "time:" + (time - endTime) + "--remaintime:" + remainTime);
        if (remainTime > 0) {
            // Whole seconds, truncated: with an interval of 60 and 15,500 ms elapsed, remainTime
            // is 44,500 and l is 44.
            long l = remainTime / 1000;
            if (taskTimerLisener != null) {
                taskTimerLisener.onTimerStart();
            }
            type = COOL;
            // TaskTimer.run sets timer to null when a countdown ends, so a later call needs a
            // fresh Timer.
            if (timer == null) {
                timer = new Timer();
            }
            timer.schedule(new TaskTimer(l), 0, 1000);
        } else {
            type = READY;
        }
    }

    public interface TaskTimerLisener {
        void onTimerEnd();

        void onTimerStart();
    }

    public class TaskTimer extends TimerTask {

        // seconds left in the countdown
        private long interval;

        public TaskTimer(long l) {
            interval = l;
        }


        /**
         * Starting from 3, the ticks show 2, 1 and 0, and the fourth tick ends the countdown.
         * onTimerEnd is called on the Timer thread, not the main thread.
         */
        @Override
        public void run() {
            if (interval <= 0) {
                timer.cancel();
                timer = null;

                if (taskTimerLisener != null) {
                    taskTimerLisener.onTimerEnd();
                }
                type = READY;
            } else {
                interval--;
                String time = DensityUtils.formatTime(interval);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setText(time);
                    }
                });
            }
        }


    }
}
