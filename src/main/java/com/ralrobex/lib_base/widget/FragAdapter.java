package com.ralrobex.lib_base.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的页面：一组固定的 Fragment
 */
public class FragAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;

    public FragAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        // The list is kept as given, and its order is the page order.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
