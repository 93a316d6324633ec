/*
 * Places the guide layout just under a list item: method a reads the item's on-screen position and
 * moves the ll_guide view down to 4 dp below the item's bottom edge.
 */
package com.dalsanex.module_luck_draw.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.hubert.guide.a.g_2;
import com.app.hubert.guide.b.d_2;
import com.ralrobex.lib_common.util.DensityUtils;
import com.dalsanex.module_luck_draw.R;

class PiecesMallGuideViewBinder implements d_2 {

    final PiecesMallItemFragment fragment;
    final RecyclerView.ViewHolder holder;

    PiecesMallGuideViewBinder(PiecesMallItemFragment fragment, RecyclerView.ViewHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void a(View view, g_2 controller) {
        int[] location = new int[2];
        holder.itemView.getLocationOnScreen(location);
        // Example: item top at screen y 300 px and height 200 px, with 4 dp being 12 px at density
        // 3, gives 512 px.
        int y = location[1] + holder.itemView.getHeight() + DensityUtils.dp2px(holder.itemView.getContext(), 4.0F);

        view.findViewById(R.id.ll_guide).setTranslationY(y);
        // After positioning, focus moves to the guide view passed to a.
        view.requestFocus();
    }
}
