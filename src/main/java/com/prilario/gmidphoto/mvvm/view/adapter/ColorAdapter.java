/*
 * Binds ColorBean items into item_color swatches. The background comes from the item, and a check
 * mark is shown only for the selected item.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.model.ColorBean;

public class ColorAdapter  extends BaseQuickAdapter<ColorBean, BaseViewHolder> {
    public ColorAdapter() {
        super(R.layout.item_color);
    }

    @Override
    public void convert(BaseViewHolder helper, ColorBean item) {

        // setBackgroundRes takes a resource id, so getColor must return a drawable or color
        // resource id, not a packed color value.
        helper.setBackgroundRes(R.id.ll_opera,item.getColor());
        if (item.isSelected()) {
            helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_select).setVisibility(View.GONE);
        }
    }
}
