/*
 * Renders one category tab per row with its tag name. The text view's selected state and its bold
 * or normal typeface both follow the item's selected flag.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.mvvm.model.ClothesCategoryResponse;

public class ClothesTabAdapter extends BaseQuickAdapter {
    public ClothesTabAdapter() {
        super(2131493093);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        ClothesCategoryResponse bean = (ClothesCategoryResponse) item;
        helper.setText(2131297236, bean.getTagname());
        TextView tvTab = helper.getView(2131297236);

        // The selected state drives any state-list styling. Selection does not change font weight,
        // so the typeface is set separately below.
        tvTab.setSelected(bean.isSelected());
        if (bean.isSelected()) {
            tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
