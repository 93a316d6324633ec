package com.dalsanex.module_wifi.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsanex.module_wifi.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * A bubble that shows a seconds countdown ("3s", "2s", ...) and swaps to its text when the count
 * reaches zero.
 */
public class BubbleView2 extends LinearLayout {
    private TextView textView;
    private TextView countdownView;

    LinearLayout contentView;
    ObjectAnimator floatAnimator;
    private Disposable countdownDisposable;
    /**
     * 正文延迟显示的秒数
     */
    private long showContentDelay;

    private CountdownListener countdownListener;
    /**
     * 是否处于倒计时中（正文尚未显示）
     */
    private boolean countingDown;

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
        LayoutInflater.from(context).inflate(R.layout.module_wifi_view_bubble2, this);
        contentView = findViewById(R.id.ll_bubble);
        textView = findViewById(R.id.tv_text);
        countdownView = findViewById(R.id.tv_countdown);
    }

    /**
     * Releases the ticker and the float animator so neither keeps running, or keeps this view
     * referenced, after it leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        if (floatAnimator != null) {
            floatAnimator.cancel();
            floatAnimator = null;
        }
    }

    public void setCountdownListener(CountdownListener listener) {
        this.countdownListener = listener;
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public String getText() {
        return textView.getText().toString();
    }

    /**
     * 设置正文延迟显示
     *
     * @param delaySeconds 距正文显示的秒数，<=0 立即显示
     */
    public void setShowContentDelay(long delaySeconds) {
        this.showContentDelay = delaySeconds;
    }

    /**
     * 开始倒计时（倒计时结束后显示正文）并启动漂浮动画
     */
    public void startCountdown() {
        // Restarting disposes the previous ticker, so two countdowns never write to the same
        // views.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        // The float animation is started only when it is not already running. It is posted so it
        // runs after contentView has been laid out.
        if (floatAnimator == null || !floatAnimator.isRunning()) {
            contentView.post(new BubbleFloatAnimationTask(this));
        }
        long delaySeconds = showContentDelay;
        // A delay of zero or less shows the text at once and does not call countdownListener.
        if (delaySeconds <= 0) {
            countingDown = false;
            countdownView.setVisibility(GONE);
            textView.setVisibility(VISIBLE);
            return;
        }
        countingDown = true;
        // intervalRange emits delaySeconds + 1 values, starting immediately and then once per
        // second. For a delay of 3, the view shows 3s, 2s, 1s, then the text 3 s after the start.
        // onComplete fires only on that last value.
        countdownDisposable = Observable.intervalRange(0, delaySeconds + 1, 0, 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    long remaining = delaySeconds - aLong;
                    if (remaining == 0) {
                        countdownView.setVisibility(GONE);
                        textView.setVisibility(VISIBLE);
                        countingDown = false;
                        if (countdownListener != null) {
                            countdownListener.onComplete();
                        }
                    } else {
                        countingDown = true;
                        textView.setVisibility(GONE);
                        countdownView.setVisibility(VISIBLE);
                        countdownView.setText(remaining + "s");
                    }
                });
    }

    /**
     * True from a positive-delay start until the final tick, and false after an immediate show.
     */
    public boolean isCountingDown() {
        return countingDown;
    }

    public interface CountdownListener {
        void onComplete();
    }
}
