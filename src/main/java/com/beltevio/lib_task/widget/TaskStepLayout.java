/*
 * Builds a row of reward steps from a list of task progress items, one inflated step view per
 * item, and redraws it whenever update is called. update stores the list, sets the step count to
 * its size and records the progress index, then refresh throws away every child and rebuilds. Each
 * step gets a progress line state chosen from its position relative to the progress index, plus a
 * claim button, reward amount and picture chosen from the item's flags. Taps on a step's claim
 * button go to the registered listener.
 */
package com.beltevio.lib_task.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.lib_common.util.DensityUtil;
import com.ralrobex.beltevio_api.bean.AppTaskBean;
import com.ralrobex.beltevio_api.glide.GlideApp;
import com.beltevio.lib_task.R;

import java.util.List;

/**
 * 挑战及任务的进度条控件
 */
public class TaskStepLayout extends LinearLayout {

    /**
     * 阶梯任务个数
     */
    private int TASK_COUNT = 6;
    /**
     * These styling values are read once in the constructor and applied to every step each time
     * refresh rebuilds the row.
     */
    private String mReceiveText;
    private String mFinishReceiveText;
    private int mReceiveColor;
    private int mReceiveFinishColor;
    private int coinTextColor;
    private float mReceiveSize;
    private Drawable mReceiveBg;
    private Drawable mReceiveFinishBg;
    private Drawable mReceiveIcon;
    //已完成颜色
    private int completeColor;
    //未完成颜色
    private int unCompleteColor;
    //padding 边距
    private int paddingHorizontal;

    /**
     * The list given to update, kept by reference; refresh and each click handler index into it by
     * position.
     */
    private List<AppTaskBean.TaskProgress> taskActives;

    /**
     * May stay null, in which case taps on claim buttons do nothing.
     */
    private TaskStepLayoutClickListener taskSetpLayoutClickListenner;
    //当前进度
    private int progress = 0;

    public interface TaskStepLayoutClickListener {
        void onStepClick(AppTaskBean.TaskProgress taskProgress);
    }

    public TaskStepLayout(Context context) {
        this(context, null);
    }

    public TaskStepLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskStepLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TaskStepLayout);
        mReceiveText = typedArray.getString(R.styleable.TaskStepLayout_receive_text);
        mFinishReceiveText = typedArray.getString(R.styleable.TaskStepLayout_receive_finish_text);
        mReceiveColor = typedArray.getColor(R.styleable.TaskStepLayout_receive_text_color, Color.parseColor("#FFFFFF"));
        mReceiveFinishColor = typedArray.getColor(R.styleable.TaskStepLayout_receive_text_finish_color, Color.parseColor("#44FFFFFF"));
        coinTextColor = typedArray.getColor(R.styleable.TaskStepLayout_coin_text_color, Color.parseColor("#FFFFFF"));
        // getDimension returns its default as is, so the fallback of 12 is raw pixels, not sp or
        // dp.
        mReceiveSize = typedArray.getDimension(R.styleable.TaskStepLayout_receive_text_size, 12.0f);
        mReceiveBg = typedArray.getDrawable(R.styleable.TaskStepLayout_receive_bg);
        mReceiveFinishBg = typedArray.getDrawable(R.styleable.TaskStepLayout_receive_finish_bg);
        mReceiveIcon = typedArray.getDrawable(R.styleable.TaskStepLayout_receive_icon);
        mReceiveIcon = typedArray.getDrawable(R.styleable.TaskStepLayout_receive_icon);
        completeColor = typedArray.getColor(R.styleable.TaskStepLayout_progress_complete_color, Color.WHITE);
        unCompleteColor = typedArray.getColor(R.styleable.TaskStepLayout_progress_un_complete_color, Color.parseColor("#FFAF2B"));
        // Horizontal padding of the claim button; when the attribute is absent it is 6dp converted
        // to pixels.
        paddingHorizontal = typedArray.getDimensionPixelSize(R.styleable.TaskStepLayout_receive_text_padding_horizontal, DensityUtil.dp2px(getContext(), 6));
        typedArray.recycle();
    }

    public void setTaskStepLayoutClickListener(TaskStepLayoutClickListener taskSetpLayoutClickListenner) {
        this.taskSetpLayoutClickListenner = taskSetpLayoutClickListenner;
    }

    /**
     * Rebuilds every child from taskActives and progress, so it needs update to have run first;
     * with an empty list no steps are added.
     */
    private void refresh() {
        removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        for (int i = 0; i < TASK_COUNT; i++) {
            final int position = i;
            AppTaskBean.TaskProgress taskActive = taskActives.get(position);
            // Inflated with no parent, so the root's XML layout params are not applied and addView
            // supplies this layout's default params.
            View inflate = layoutInflater.inflate(R.layout.layout_task_step, null, false);
            TaskStepProgressView progressView = inflate.findViewById(R.id.task_step_pro_view);
            TextView receive = inflate.findViewById(R.id.receive);
            TextView coin = inflate.findViewById(R.id.step_coin);
            ImageView receivePic = inflate.findViewById(R.id.receive_pic);
            progressView.setStatusColor(completeColor, unCompleteColor);
            coin.setTextColor(coinTextColor);
            receive.setPadding(paddingHorizontal, receive.getPaddingTop(), paddingHorizontal, receive.getPaddingBottom());
            // Example with 6 items and progress 2: position 0 gets TWO, 1 gets FIVE, 2 gets FOUR,
            // 3 and 4 get THREE, 5 gets SEVEN. With a single item, position 0 is also the last,
            // and this first branch wins.
            if (position == 0) {
                if (progress == 0) {
                    progressView.setStatus(TaskStepProgressView.ONE);
                } else {
                    progressView.setStatus(TaskStepProgressView.TWO);
                }
            } else if (position == TASK_COUNT - 1) {
                if (progress == TASK_COUNT - 1) {
                    progressView.setStatus(TaskStepProgressView.SIX);
                } else {
                    progressView.setStatus(TaskStepProgressView.SEVEN);
                }
            } else {
                if (progress > position) {
                    progressView.setStatus(TaskStepProgressView.FIVE);
                } else if (progress == position) {
                    progressView.setStatus(TaskStepProgressView.FOUR);
                } else {
                    progressView.setStatus(TaskStepProgressView.THREE);
                }
            }

            // Any nonzero isCanReceive counts as reachable; only zero hides the button, amount and
            // picture.
            if (taskActive.isCanReceive == 0) { //未到达当前领取区间,隐藏领取组件
                receive.setVisibility(INVISIBLE);
                coin.setVisibility(INVISIBLE);
                receivePic.setVisibility(INVISIBLE);

            } else {
                // The claim button shows only for steps at or before the progress index: isReceive
                // 1 shows an enabled claim button, 0 hides it, and any other value shows a
                // disabled finished button.
                if (progress >= position) {
                    if (taskActive.isReceive == 0) {
                        receive.setVisibility(INVISIBLE);
                    } else if (taskActive.isReceive == 1) {
                        receive.setBackground(mReceiveBg);
                        receive.setEnabled(true);
                        receive.setVisibility(VISIBLE);
                        receive.setText(mReceiveText);
                        receive.setTextColor(mReceiveColor);
                    } else {
                        receive.setEnabled(false);
                        receive.setText(mFinishReceiveText);
                        receive.setVisibility(VISIBLE);
                        receive.setBackground(mReceiveFinishBg);
                        receive.setTextColor(mReceiveFinishColor);
                    }
                } else {
                    receive.setVisibility(INVISIBLE);
                }
                // The reward text and picture are set for every reachable step, even when the
                // button is hidden; an empty or null img falls back to the icon from XML.
                coin.setText(String.valueOf(taskActive.reward));
                if (TextUtils.isEmpty(taskActive.img)) {
                    receivePic.setImageDrawable(mReceiveIcon);
                } else {
                    GlideApp.with(getContext()).load(taskActive.img).into(receivePic);
                }
            }
            // Sets the size on the button's paint directly, using the pixel value read in the
            // constructor.
            TextPaint paint = receive.getPaint();
            paint.setTextSize(mReceiveSize);

            // The item is fetched again when tapped, and the listener is called only if that
            // item's isCanReceive is exactly 1.
            receive.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (taskSetpLayoutClickListenner != null) {
                        AppTaskBean.TaskProgress taskProgress = taskActives.get(position);
                        if (taskProgress.isCanReceive == 1) {
                            taskSetpLayoutClickListenner.onStepClick(taskProgress);
                        }
                    }
                }
            });
            addView(inflate);
        }
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    private void setProgress(int progress) {
        this.progress = progress;
        refresh();
    }

    /**
     * Expects a non-null list; its size becomes the step count, and progress is an index into it.
     */
    public void update(List<AppTaskBean.TaskProgress> taskActivesList, int progress) {
        taskActives = taskActivesList;
        TASK_COUNT = taskActivesList.size();
        setProgress(progress);
    }

}
