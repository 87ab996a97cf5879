/*
 * Lists photo size options by name and marks the selected one through a shared styling helper,
 * keyed on each bean's selected flag.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.model.SizeBean;

import app.util.JsonUtils;

public class SizeAdapter extends BaseQuickAdapter<SizeBean, BaseViewHolder> {
    public SizeAdapter() {
        super(R.layout.item_photo_size);
    }

    @Override
    protected void convert(BaseViewHolder helper, SizeBean sizeBean) {
        helper.setText(R.id.tv_size_name, sizeBean.getSizename());
        // The same flag goes to both the container and the name text, so the two switch together
        // whenever a row is rebound.
        if (sizeBean.isSelected()) {
            JsonUtils.setSelectedStyle(helper, R.id.layout, true, R.id.tv_size_name, true);
        } else {
            JsonUtils.setSelectedStyle(helper, R.id.layout, false, R.id.tv_size_name, false);
        }
    }
}
