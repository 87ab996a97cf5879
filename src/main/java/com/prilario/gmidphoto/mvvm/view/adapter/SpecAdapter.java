/*
 * Fills each row of the spec list with the spec's name, pixel dimensions and image size, taken
 * directly from a SpecResponse, with no click handling or state.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.model.SpecResponse;

public class SpecAdapter extends BaseQuickAdapter<SpecResponse, BaseViewHolder> {

    public SpecAdapter() {
        super(R.layout.view_item_spec);
    }

    @Override
    public void convert(BaseViewHolder helper, SpecResponse item) {
        helper.setText(R.id.tv_spec_size, item.getSpecname());
        helper.setText(R.id.tv_spec_pixel, item.getPx());
        helper.setText(R.id.tv_spec_image_size, item.getSize());
    }
}
