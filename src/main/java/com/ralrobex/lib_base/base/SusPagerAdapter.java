/*
 * Fragment pager adapter that keeps its own position-to-fragment map so callers can look up live
 * pages. getItem asks the subclass for a fragment and records it, and destroyItem drops it again.
 * saveState and restoreState write this map into the pager's state Bundle and read it back,
 * nesting the superclass state under its own key. The page count comes from the titles list when
 * one was given, otherwise from the map's size.
 */
package com.ralrobex.lib_base.base;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.List;

public abstract class SusPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Bundle keys; the two prefixes get a number appended, for example "pageIndex:1" or "page:2".
     */
    private static final String SUPER_STATE_KEY = "superState";
    private static final String PAGES_KEY = "pages";
    private static final String PAGE_INDEX_KEY = "pageIndex:";
    private static final String PAGE_KEY = "page:";

    protected abstract Fragment createFragment(int position);

    protected String pageIndexKey(int pos) {
        return PAGE_INDEX_KEY + pos;
    }

    protected String pageKey(int pos) {
        return PAGE_KEY + pos;
    }

    /**
     * Returning POSITION_NONE makes ViewPager treat every page as gone on notifyDataSetChanged, so
     * all visible pages are rebuilt through getItem.
     */
    @Override public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Returns null for a position that has no tracked fragment, either because it was never
     * created or because it was already destroyed.
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    /**
     * Holds only the fragments created by getItem or restored from state, keyed by page position.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();
    private FragmentManager fragmentManager;
    private List<String> titles;

    public SusPagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        fragmentManager = fm;
        this.titles = titles;
    }

    public SusPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed before the superclass tears the page down, so getFragment stops
        // returning it.
        if (fragments.indexOfKey(position) >= 0) {
            fragments.remove(position);
        }
        super.destroyItem(container, position, object);
    }

    /**
     * With titles of size 3 this is 3, whatever has been created; without titles it counts only
     * the fragments tracked right now.
     */
    @Override public int getCount() {
        return (titles == null) ? fragments.size() : titles.size();
    }

    @Override public Fragment getItem(int position) {
        Fragment fragment = createFragment(position);
        fragments.put(position, fragment);
        return fragment;
    }

    /**
     * Needs the titles constructor; with the other constructor titles is null and this throws.
     */
    @Override public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override public void restoreState(Parcelable state, ClassLoader classLoader) {
        // A null state returns early, which skips the superclass restore as well.
        Bundle bundle = (Bundle) state;
        if (bundle == null) {
            return;
        }

        int size = bundle.getInt(PAGES_KEY);
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                // Reads back the mapping written by saveState: counter i gives the position, and
                // the position names the fragment key.
                int position = bundle.getInt(pageIndexKey(i));
                Fragment f = fragmentManager.getFragment(bundle, pageKey(position));
                fragments.put(position, f);
            }
        }
        // The superclass state was saved nested under its own key, so it is unwrapped here before
        // being handed on.
        super.restoreState(bundle.getParcelable(SUPER_STATE_KEY), classLoader);
    }

    @Override public Parcelable saveState() {
        Parcelable superState = super.saveState();
        Bundle bundle = new Bundle();
        bundle.putParcelable(SUPER_STATE_KEY, superState);
        // For fragments at positions 0 and 2 this writes pages=2, pageIndex:0=0, pageIndex:1=2,
        // and fragments under page:0 and page:2.
        bundle.putInt(PAGES_KEY, fragments.size());
        if (fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                int position = fragments.keyAt(i);
                bundle.putInt(pageIndexKey(i), position);
                Fragment f = fragments.get(position);
                // FragmentManager.putFragment stores only a reference, so each tracked fragment
                // must currently belong to fragmentManager.
                fragmentManager.putFragment(bundle, pageKey(position), f);
            }
        }
        return bundle;
    }

}
