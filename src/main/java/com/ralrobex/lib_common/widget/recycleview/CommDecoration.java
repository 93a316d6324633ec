package com.ralrobex.lib_common.widget.recycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralrobex.lib_common.util.DisplayUtil;

/**
 * 列表分割线：列表项之间画 divider，高度（竖直列表）或宽度（水平列表）为 height
 */
public class CommDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private int height;
    private Drawable divider = new ColorDrawable(0xFFEEEEEE);

    /**
     * @param orientation RecyclerView.VERTICAL（1）或 RecyclerView.HORIZONTAL（0）
     */
    public CommDecoration(Context context, int orientation) {
        this.orientation = orientation;
        this.height = DisplayUtil.dp2px(context, 1.0F);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setDivider(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // There is no gap after the last item or for views not bound to an adapter position.
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == RecyclerView.VERTICAL) {
            // The gap goes below each item, and for horizontal lists height is used as the width
            // to the right.
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, height, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Dividers are drawn in onDraw, so they sit under the items.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // This uses the same skip rule as getItemOffsets, so a divider only fills a reserved
            // gap.
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == RecyclerView.VERTICAL) {
                // The divider starts after the child's bottom margin and spans the list's inner
                // width, inside the padding.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height);
            } else {
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(), left + height, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
