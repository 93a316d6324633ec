/*
 * Floating bubble widget that holds a text and an optional per-second countdown, which hides the
 * text until it ends. setShowContentDelay drives the countdown with an Rx interval observed on the
 * main thread and tells a listener when it completes. Detaching from the window disposes the
 * countdown. The float animation is started by posting a runnable and is stopped with
 * cancelAnimator.
 */
package com.beltevio.module_step.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltevio.module_step.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class BubbleView2 extends LinearLayout {
    private TextView textView;
    private TextView hintView;
    private TextView countdownView;

    LinearLayout bubbleLayout;
    ObjectAnimator animator;
    private Disposable countdownDisposable;
    private int pendingSeconds;

    private CountdownListener countdownListener;
    /**
     * 是否处于倒计时中（正文尚未显示）
     */
    private boolean showingContent;

    public BubbleView2(Context context) {
        this(context, null);
    }

    public BubbleView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.module_step_view_bubble2, this);
        bubbleLayout = findViewById(R.id.ll_bubble);
        textView = findViewById(R.id.tv_text);
        countdownView = findViewById(R.id.tv_countdown);
    }

    /**
     * 启动显示气泡动画
     */
    public void startBubbleAnimation() {
        // Ignores repeat calls while the animator runs; posting to bubbleLayout defers the start
        // to a later pass of the main thread's queue.
        if (animator != null && animator.isRunning()) {
            return;
        }
        bubbleLayout.post(new BubbleFloatRunnable(this));
    }

    /**
     * 取消气泡动画
     */
    public void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            // Clearing the reference lets a later startBubbleAnimation post a fresh runnable.
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops countdown ticks from touching the views after the bubble leaves the window.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    public void setCountdownListener(CountdownListener listener) {
        this.countdownListener = listener;
    }

    public String getText() {
        return textView.getText().toString();
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * 设置正文延迟显示
     *
     * @param delaySeconds 倒计时总秒数
     */
    public void setShowContentDelay(long delaySeconds) {
        // A new call replaces any running countdown.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        // A zero or negative delay shows the text at once and does not call the listener.
        if (delaySeconds <= 0) {
            showingContent = false;
            countdownView.setVisibility(GONE);
            textView.setVisibility(VISIBLE);
            return;
        }
        showingContent = true;
        // Emits 0 through delaySeconds, the first at once and then one per second. For a delay of
        // 3, the view shows 3s, 2s and 1s, and at 3 s it switches to the text and calls
        // onComplete.
        countdownDisposable = Observable.intervalRange(0, delaySeconds + 1, 0, 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (BubbleView2.this.countdownView == null) {
                        return;
                    }
                    long remaining = delaySeconds - aLong;
                    if (remaining == 0) {
                        countdownView.setVisibility(GONE);
                        textView.setVisibility(VISIBLE);
                        showingContent = false;
                        if (countdownListener != null) {
                            countdownListener.onComplete();
                        }
                    } else {
                        showingContent = true;
                        textView.setVisibility(GONE);
                        countdownView.setVisibility(VISIBLE);
                        countdownView.setText(remaining + "s");
                    }
                });
    }

    /**
     * True while a countdown runs with the text hidden; false once it ends or when no delay was
     * set.
     */
    public boolean isShowingContent() {
        return showingContent;
    }

    public interface CountdownListener {
        void onComplete();
    }
}
