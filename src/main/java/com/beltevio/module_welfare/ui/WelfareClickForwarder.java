/*
 * Adapts WelfareCardAdapter's item click callback to the fragment's onCardClick, passing the view,
 * outer position and inner position through unchanged.
 */
package com.beltevio.module_welfare.ui;

import android.view.View;

class WelfareClickForwarder implements WelfareCardAdapter.OnItemClickListener {
    final WelfareFragment fragment;

    WelfareClickForwarder(WelfareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int outerPosition, int pos) {
        fragment.onCardClick(view, outerPosition, pos);
    }
}
