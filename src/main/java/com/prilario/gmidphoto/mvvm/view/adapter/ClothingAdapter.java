/*
 * Binds ClothesResponse items into item_clothing cells. Each cell gets its image loaded from
 * getUrl through Glide with the decoded resource cached on disk, and the desp text as its name.
 * Its background is picked by the item's selected flag.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.model.ClothesResponse;

public class ClothingAdapter extends BaseQuickAdapter<ClothesResponse, BaseViewHolder> {
    public ClothingAdapter() {
        super(R.layout.item_clothing);
    }


    @Override
    public void convert(BaseViewHolder helper, ClothesResponse item) {
        Glide.with(mContext).load(item.getUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((ImageView) helper.getView(R.id.iv_clothing));
        helper.setText(R.id.tv_clothing_name,item.getDesp());
        // Selection is read from the item on every bind, so a change to the flag shows only after
        // the adapter is notified and rebinds the row.
        if (item.isSelected()) {
            helper.setBackgroundRes(R.id.ll_opera,R.drawable.bg_color_theme_two);
        } else {
            helper.setBackgroundRes(R.id.ll_opera,R.drawable.bg_color_theme_three);
        }

    }
}
