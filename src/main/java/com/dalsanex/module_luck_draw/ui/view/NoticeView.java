/*
 * Shows a ticker of notices that scrolls up, two rows at a time. bindViews inflates the two-row
 * layout once. setDataAndStart stores the list and starts the loop. startScrolling fills the top
 * row with the current notice and the bottom row with the next one and sets both rows back to zero
 * offset. After 2 s it slides both rows up over 300 ms. NoticeAnimationListener then advances
 * index and calls startScrolling, so the rows snap back showing the next pair.
 */
package com.dalsanex.module_luck_draw.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.beltevio_api.bean.luck_draw.LuckDrawIndexBean;
import com.ralrobex.beltevio_api.glide.GlideApp;
import com.bumptech.glide.request.RequestOptions;
import com.dalsanex.module_luck_draw.R;

import java.util.List;

public class NoticeView extends ConstraintLayout {

    private List<LuckDrawIndexBean.Notice> notices;
    private ConstraintLayout noticeLayout;
    private LinearLayout firstLayout;
    private LinearLayout secondLayout;
    private ImageView firstAvatar;
    private ImageView secondAvatar;
    private ImageView firstImage;
    private ImageView secondImage;
    private TextView firstTitle;
    private TextView secondTitle;

    public NoticeView(Context context) {
        super(context);
        bindViews();
    }

    /**
     * Set by the first startScrolling and never cleared, so later setDataAndStart calls only swap
     * the list and do not start a second loop.
     */
    private boolean running;

    /**
     * Package-private so NoticeAnimationListener can advance it; it is the position of the notice
     * in the top row.
     */
    int index;

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public NoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    private void bindViews() {
        View view = inflate(getContext(), R.layout.module_luck_draw_item_layout_notice, null);
        addView(view);
        noticeLayout = view.findViewById(R.id.cl_notice);
        firstLayout = view.findViewById(R.id.ll_notice1);
        firstAvatar = view.findViewById(R.id.iv_avatar1);
        firstTitle = view.findViewById(R.id.tv_title1);
        firstImage = view.findViewById(R.id.iv_image1);
        secondLayout = view.findViewById(R.id.ll_notice2);
        secondAvatar = view.findViewById(R.id.iv_avatar2);
        secondTitle = view.findViewById(R.id.tv_title2);
        secondImage = view.findViewById(R.id.iv_image2);
    }

    final void startScrolling() {
        running = true;
        // Wraps back to the start, for example with 3 notices an index of 3 becomes 0.
        if (index >= notices.size()) {
            index = 0;
        }
        LuckDrawIndexBean.Notice notice = notices.get(index);
        // The bottom row shows the following notice and wraps too, so with 3 notices at index 2 it
        // shows notice 0.
        LuckDrawIndexBean.Notice nextNotice = notices.get(index + 1 < notices.size() ? index + 1 : 0);

        // Undoes the last slide so the rows are back in place before new content is bound.
        firstLayout.setTranslationY(0);
        secondLayout.setTranslationY(0);

        GlideApp.with(this).load(notice.avatar).apply(RequestOptions.circleCropTransform()).placeholder(R.mipmap.ic_header_def).into(
                firstAvatar);
        GlideApp.with(this).load(notice.item_url).into(firstImage);
        firstTitle.setText(notice.title);
        GlideApp.with(this).load(nextNotice.avatar).apply(RequestOptions.circleCropTransform()).placeholder(R.mipmap.ic_header_def).into(
                secondAvatar);
        GlideApp.with(this).load(nextNotice.item_url).into(secondImage);
        secondTitle.setText(nextNotice.title);

        // The 2 s delay is how long each pair stays still, and screen positions are read then
        // rather than at once.
        postDelayed(() -> {
            int[] location = new int[2];
            firstLayout.getLocationOnScreen(location);
            int[] location2 = new int[2];
            secondLayout.getLocationOnScreen(location2);
            // Uses the vertical gap between the two rows' tops, for example 100 and 160 give 60
            // px, so after the slide the bottom row sits where the top row began.
            int distance = Math.abs(location[1] - location2[1]);

            ObjectAnimator animator = ObjectAnimator.ofFloat(firstLayout, "translationY", 0, -distance).setDuration(
                    300);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(secondLayout, "translationY", 0, -distance).setDuration(
                    300);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(animator, animator2);
            set.addListener(new NoticeAnimationListener(this));
            set.start();
        }, 2000);
    }

    public void setDataAndStart(List<LuckDrawIndexBean.Notice> list) {
        // The ticker needs at least two notices, so with null, empty or single-item lists it hides
        // the area (INVISIBLE keeps its space) and does not start.
        if (list == null || list.size() <= 1) {
            noticeLayout.setVisibility(View.INVISIBLE);
            return;
        }
        notices = list;
        index = 0;
        noticeLayout.setVisibility(View.VISIBLE);
        // If the loop is already running, it picks up the new list and index 0 on its next
        // startScrolling.
        if (!running) {
            startScrolling();
        }
    }
}
