package com.ralrobex.lib_base.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.lib_common.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选项列表对话框：点击一项后回调其位置与文字
 */
public class SelectDialog extends com.ralrobex.lib_base.base.BaseDialog {

    public interface ItemClickListener {
        void selectDialogItemClick(int position, String clickBtnName);
    }

    private List<String> items = new ArrayList<>();
    private ItemClickListener listener;

    /**
     * The items go into the arguments Bundle, so they survive recreation. The listener is only a
     * field and is lost when the dialog is recreated.
     */
    public static SelectDialog create(List<String> items, ItemClickListener listener) {
        SelectDialog dialog = new SelectDialog();
        Bundle args = new Bundle();
        args.putStringArrayList("items", new ArrayList<>(items));
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        items = getArguments().getStringArrayList("items");
        // After recreation the listener is null. The host activity is used if it implements
        // ItemClickListener; otherwise a click only dismisses the dialog.
        if (listener == null && getActivity() instanceof ItemClickListener) {
            listener = (ItemClickListener) getActivity();
        }
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtil.dp2px(inflater.getContext(), 16);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView item = new TextView(inflater.getContext());
            item.setText(items.get(i));
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            // Dismissing with state loss allowed means a click after the state is saved does not
            // throw. The callback then gets the captured position and the text at that position.
            item.setOnClickListener(v -> {
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.selectDialogItemClick(position, items.get(position));
                }
            });
            list.addView(item);
        }
        return list;
    }
}
