/*
 * Builds one bottom-navigation tab by inflating an icon (a TipImageView that can show a red dot)
 * and a label into a vertical, centered LinearLayout. initData binds a TabItem's icon, translated
 * label, color state list and background, and stores the item that setSelectedText later reads, so
 * initData must run before setSelectedText. Two optional animations share the icon. One is an
 * endless spin that setRefreshing toggles once setRotateAnimation has enabled it. The other is a
 * scale pulse that setClickAnimation builds and startClickAnimation plays.
 */
package com.ralrobex.lib_base.widget.BottomNavigator;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.lib_base.R;
import com.ralrobex.lib_common.util.FormatUtils;

public class TabView extends LinearLayout implements View.OnClickListener {

    public static final int UPDATE = 0;
    public static final int LOGIN = 1;
    private TipImageView mTabImg;
    private TextView mTableTxt;

    private TabItem mTabItem;

    private boolean mRotateAnimation;
    private boolean mRefreshing;

    private AnimatorSet mAnimatorSet;

    public TabView(Context context) {
        super(context);
        initView(context);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.view_tab, this, true);
        mTabImg = findViewById(R.id.img_tab);
        mTableTxt = findViewById(R.id.txt_tab);

        // Black is only a default; initData replaces it with the tab's color state list.
        mTableTxt.setTextColor(Color.BLACK);
    }

    public boolean getRedDotVisibility() {
        return mTabImg.getTipVisibility();
    }

    public void setRedDotVisibility(boolean storeUnPlayed) {
        if (mTabImg != null) {
            mTabImg.setTipVisibility(storeUnPlayed);
        }
    }

    @Override
    public void onClick(View v) {

    }

    public void initData(TabItem tabItem) {
        mTabItem = tabItem;
        mTabImg.setImageResource(tabItem.imageResId);
        // A text resource id of 0 means an icon-only tab: the label is hidden with GONE so it
        // takes no space, and setSelectedText also skips such tabs.
        if (tabItem.textResId == 0) {
            mTableTxt.setVisibility(GONE);
        } else {
            mTableTxt.setVisibility(VISIBLE);
            String transString = FormatUtils.getTranslatedString(mTableTxt.getContext(), tabItem.textResId);
            mTableTxt.setText(transString);
        }

        // A color state list lets the label color follow the view's state, such as selected or
        // pressed, without further code here.
        mTableTxt.setTextColor(getContext().getResources().getColorStateList(tabItem.textColorSelId));
        setBackgroundResource(tabItem.background);
    }

    public void onDataChanged(int what) {

    }

    public void setRotateAnimation() {
        mRotateAnimation = true;
    }

    /**
     * Does nothing unless setRotateAnimation was called; mRefreshing stops repeated calls with the
     * same value from restarting or re-clearing the spin.
     */
    public void setRefreshing(boolean refreshing) {
        if (mRotateAnimation) {
            if (refreshing && !mRefreshing) {
                mTabImg.startAnimation(getRotateAnimation());
                mRefreshing = true;
            } else if (!refreshing && mRefreshing) {
                mTabImg.clearAnimation();
                mRefreshing = false;
            }
        }
    }

    /**
     * Must be called before startClickAnimation, which starts mAnimatorSet without a null check.
     * The icon shrinks to 0.9, grows to 1.1 and settles at 1 over 200 ms.
     */
    public void setClickAnimation() {
        mAnimatorSet = new AnimatorSet();
        ObjectAnimator explainAnimatorX = ObjectAnimator.ofFloat(mTabImg, "scaleX", 0.9f, 1.1f, 1);
        ObjectAnimator explainAnimatorY = ObjectAnimator.ofFloat(mTabImg, "scaleY", 0.9f, 1.1f, 1);
        mAnimatorSet.setInterpolator(new LinearInterpolator());
        mAnimatorSet.setDuration(200);
        mAnimatorSet.playTogether(explainAnimatorX, explainAnimatorY);
    }

    public void startClickAnimation() {
        mAnimatorSet.start();
    }

    private RotateAnimation getRotateAnimation() {
        // A pivot at half the icon's own width and height spins it about its center, one turn per
        // second, repeating until clearAnimation.
        RotateAnimation ra = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ra.setRepeatCount(Animation.INFINITE);
        ra.setDuration(1000);
        return ra;
    }

    /**
     * Re-reads the translated label for the stored TabItem so the text can be refreshed; tabs
     * without text are left as they are.
     */
    public void setSelectedText(boolean select) {
        if (mTabItem.textResId == 0) {
            return;
        }
        String transString = FormatUtils.getTranslatedString(mTableTxt.getContext(), mTabItem.textResId);
        mTableTxt.setText(transString);
    }

    public ImageView getTabImageView() {
        return mTabImg;
    }

    public TextView getTabTextView() {
        return mTableTxt;
    }
}
