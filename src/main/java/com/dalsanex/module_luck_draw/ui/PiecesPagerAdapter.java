/*
 * Pager adapter that splits the fragment's item list into pages of four items, each page a
 * PiecesMallItemFragment with its own PrizeItemClickHandler.
 */
package com.dalsanex.module_luck_draw.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ralrobex.beltevio_api.bean.luck_draw.LuckDrawIndexBean;

import java.util.ArrayList;
import java.util.List;

class PiecesPagerAdapter extends FragmentStatePagerAdapter {

    final LuckDrawFragment fragment;

    PiecesPagerAdapter(LuckDrawFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        int size = fragment.luckDrawIndex.item_list.size();
        // Ceiling of size / 4: 10 items give 2 + 1 = 3 pages, 8 give 2, and an empty list gives 0.
        return size % 4 == 0 ? size / 4 : (size / 4) + 1;
    }

    @Override
    public Fragment getItem(int position) {
        int fromIndex = position * 4;
        int toIndex = Math.min(fromIndex + 4, fragment.luckDrawIndex.item_list.size());
        List<LuckDrawIndexBean.Item> itemList = fragment.luckDrawIndex.item_list.subList(fromIndex, toIndex);
        // For page 2 of 10 items the range is 8 to 10, two items; the sub-list is copied into a
        // new ArrayList, so the page does not hold a view over item_list.
        PiecesMallItemFragment pieFragment = PiecesMallItemFragment.newInstance(new ArrayList<>(itemList));
        pieFragment.setClickListener(new PrizeItemClickHandler(this));
        return pieFragment;
    }
}
