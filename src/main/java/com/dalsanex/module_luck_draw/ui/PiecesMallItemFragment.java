/*
 * Fragment that lists the piece items passed in its arguments and can place a guide overlay on the
 * first item. newInstance() stores the list in a bundle, and initView() builds the adapter,
 * submits the list and applies any click listener set earlier. scrollToPieceAndGuide() waits until
 * position 0 is bound and the outer scroll view is idle. It then scrolls that item near the top
 * and, after a short delay, builds the overlay around it.
 */
package com.dalsanex.module_luck_draw.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.hubert.guide.a.g_2;
import com.app.hubert.guide.b_2;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.util.DensityUtil;
import com.ralrobex.lib_common.util.ViewBoundsUtil;
import com.ralrobex.lib_common.widget.CustomNestedScrollView;
import com.ralrobex.beltevio_api.bean.luck_draw.LuckDrawIndexBean;
import com.dalsanex.module_luck_draw.R;
import com.dalsanex.module_luck_draw.adapter.PiecesAdapter;

import java.util.ArrayList;
import java.util.List;

public class PiecesMallItemFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private ArrayList<LuckDrawIndexBean.Item> pieces;
    private PiecesAdapter adapter;
    private g_2 guide;
    private PiecesAdapter.PieceClickListener clickListener;

    /**
     * Items travel as a parcelable list under "piecesList", which initView() reads back.
     */
    public static PiecesMallItemFragment newInstance(ArrayList<LuckDrawIndexBean.Item> pieces) {
        PiecesMallItemFragment fragment = new PiecesMallItemFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("piecesList", pieces);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Locks the outer scroll view first; this method never unlocks it, and the scroll view is
     * handed on to PiecesMallGuideListener.
     */
    public void scrollToPieceAndGuide(CustomNestedScrollView scrollView) {
        scrollView.setScrollable(false);
        RecyclerView.ViewHolder viewHolder = recyclerView
            .findViewHolderForAdapterPosition(0);
        // Goes on only when position 0 has a bound PieceViewHolder and the scroll view is not
        // moving; otherwise the else branch polls again every 10 ms.
        if (!scrollView.isScrolling() && viewHolder instanceof PiecesAdapter.PieceViewHolder
            && ((PiecesAdapter.PieceViewHolder) viewHolder).itemView != null) {

            // The item's top edge relative to the scroll view, which gives the scroll target
            // below.
            Rect scrollFocusRect = ViewBoundsUtil.getRelativeRect(scrollView, viewHolder.itemView);
            //获取在当前窗口内的绝对坐标
            int[] location = new int[2];
            viewHolder.itemView.getLocationInWindow(location);
            //获取在整个屏幕内的绝对坐标，包括状态栏
            int[] location2 = new int[2];
            viewHolder.itemView.getLocationOnScreen(location2);
            //获取在整个屏幕内的可见区域，包括状态栏
            Rect outRect = new Rect();
            viewHolder.itemView.getGlobalVisibleRect(outRect);

            // Puts the item's top 55 dp below the scroll view's top. For example, with scrollY
            // 100, a relative top of 400 px and 3x density, the target is 100 + 400 - 165 = 335.
            scrollView.scrollTo(0, scrollView.getScrollY() + scrollFocusRect.top - DensityUtil
                .dp2px(scrollView.getContext(), 55.0f));
            // The 200 ms delay lets the scroll settle before the overlay is built around the
            // item's new position.
            scrollView.postDelayed(() -> {
                // The lambda reads the guide field when tapped, so it sees the instance assigned
                // just below.
                View.OnClickListener onTipsClick = view -> guide.b();
                // The builder is given the label "piecesGuide", the item view with ROUND_RECTANGLE
                // and 8 dp, the guide layout with tv_confirm, a view binder, and a listener
                // holding the scroll view.
                guide = b_2.a(getActivity()).a("piecesGuide")
                    .a(com.app.hubert.guide.c.a_2.m()
                        .a(viewHolder.itemView, com.app.hubert.guide.c.b_2.a_2.ROUND_RECTANGLE,
                            DensityUtil.dp2px(viewHolder.itemView.getContext(), 8.0f), 0,
                            new com.app.hubert.guide.c.c_2.a_2().a(onTipsClick).a())
                        .a(R.layout.module_luck_draw_layout_guide, new int[]{R.id.tv_confirm})
                        .a(new PiecesMallGuideViewBinder(this, viewHolder))
                        .a(view -> guide.b()))
                    .a(true)
                    .a(new PiecesMallGuideListener(this, scrollView))
                    .b();

            }, 200);
        } else {
            // the list is not laid out yet or still scrolling, try again shortly
            recyclerView.postDelayed(() -> scrollToPieceAndGuide(scrollView), 10);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_luck_draw_fragment_pieces_mall_item;
    }

    @Override
    protected void initView(View view) {
        // Reads the list stored by newInstance(); a fragment created without that bundle has null
        // arguments and fails here.
        pieces = getArguments().getParcelableArrayList("piecesList");
        recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.addItemDecoration(new PiecesAdapter.PieceItemDecoration());
        adapter = new PiecesAdapter();
        recyclerView.setAdapter(adapter);
        // Covers a listener set before the views existed; setClickListener() covers one set
        // afterwards.
        if (clickListener != null) {
            adapter.setListener(clickListener);
        }
        adapter.submitList(this.pieces);
    }

    /**
     * Can be called before or after initView(): the listener is kept, and it is applied to the
     * adapter once one exists.
     */
    public void setClickListener(PiecesAdapter.PieceClickListener clickListener) {
        this.clickListener = clickListener;
        if (adapter != null) {
            adapter.setListener(this.clickListener);
        }
    }

    @Override
    protected List createPresenters() {
        return null;
    }

}
