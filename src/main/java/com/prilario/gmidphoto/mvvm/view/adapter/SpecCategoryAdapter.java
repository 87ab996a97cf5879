/*
 * Shows each spec category as a Glide-loaded icon and a name, over a background image whose source
 * depends on the item's selected flag.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.model.SpecCategoryResponse;

public class SpecCategoryAdapter extends BaseQuickAdapter<SpecCategoryResponse, BaseViewHolder> {

    public SpecCategoryAdapter() {
        super(R.layout.view_holder_item_spec_category);
    }

    @Override
    public void convert(BaseViewHolder helper, SpecCategoryResponse item) {
        Glide.with(mContext).load(item.getTagicon()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_spec_name, item.getTagname());

        // Selected items load frameicon and other items load bgicon into the same view, so the
        // background switches only when this row is rebound after the flag changes.
        if (item.isSelected()) {
            Glide.with(mContext).load(item.getFrameicon()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((ImageView) helper.getView(R.id.iv_spec_bg));
        } else {
            Glide.with(mContext).load(item.getBgicon()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((ImageView) helper.getView(R.id.iv_spec_bg));
        }
    }
}
