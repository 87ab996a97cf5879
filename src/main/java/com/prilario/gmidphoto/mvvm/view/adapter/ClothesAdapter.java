/*
 * Shows one clothing image per row, loaded with Glide, and toggles a marker view from the item's
 * selected flag.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.mvvm.model.ClothesResponse;

public class ClothesAdapter extends BaseQuickAdapter {
    public ClothesAdapter() {
        super(2131493092);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        ClothesResponse bean = (ClothesResponse) item;
        Glide.with(mContext)
                .load(bean.getUrl())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into((ImageView) helper.getView(2131296708));
        // Both branches set the marker state, so a recycled row never keeps the previous item's
        // marker.
        if (bean.isSelected()) {
            helper.setGone(2131296707, true);
        } else {
            helper.setGone(2131296707, false);
        }
    }
}
