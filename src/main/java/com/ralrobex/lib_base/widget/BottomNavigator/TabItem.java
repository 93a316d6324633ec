/*
 * Describes one bottom-navigation tab: resource ids for the selected-text color list, icon, label
 * and background, a tag, and the fragment to show. The first constructor stores a fragment class
 * and leaves FragmentClz null. The second stores a ready fragment instance and leaves
 * tagFragmentClz null, so readers must check which one is set.
 */
package com.ralrobex.lib_base.widget.BottomNavigator;

import com.ralrobex.lib_base.base.BaseFragment;

public class TabItem {

    public int textColorSelId;
    public int imageResId;
    public int textResId;
    public int background;
    public BaseFragment FragmentClz;
    public Class<? extends BaseFragment> tagFragmentClz;
    public String tag;

    public TabItem(int textColorSelId, int imageResId, int textResId, int background, Class<? extends BaseFragment> tagFragmentClz, String tag) {
        this.textColorSelId = textColorSelId;
        this.imageResId = imageResId;
        this.textResId = textResId;
        this.tagFragmentClz = tagFragmentClz;
        this.tag = tag;
        this.background = background;
    }

    public TabItem(int textColorSelId, int imageResId, int textResId, int background, BaseFragment fragment, String tag) {
        this.textColorSelId = textColorSelId;
        this.imageResId = imageResId;
        this.textResId = textResId;
        this.FragmentClz = fragment;
        this.tag = tag;
        this.background = background;
    }

}
