package com.ralrobex.lib_base.widget.BottomNavigator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：每个 TabItem 一个等宽的 TabView
 */
public class TabLayout extends LinearLayout {

    public interface OnTabClickListener {
        void onTabClick(TabItem item);
    }

    private final List<TabView> tabViews = new ArrayList<>();

    public TabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Rebuilds every tab and drops the old ones along with their selection. items must not be
     * null; a null listener makes clicks do nothing.
     */
    public void initData(List<TabItem> items, OnTabClickListener listener) {
        removeAllViews();
        tabViews.clear();
        for (TabItem item : items) {
            TabView tabView = new TabView(getContext());
            tabView.initData(item);
            tabView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTabClick(item);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the bar.
            addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabViews.add(tabView);
        }
    }

    /** 选中第 index 个 */
    public void setCurrentTab(int index) {
        // An index outside the range leaves every tab unselected.
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(i == index);
            tabViews.get(i).setSelectedText(i == index);
        }
    }

    public TabView getTabView(int index) {
        // Throws IndexOutOfBoundsException for an index that has no tab.
        return tabViews.get(index);
    }
}
