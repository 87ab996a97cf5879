/*
 * Binds AlbumResponse items into item_album cells. Each cell loads its image from resurl through
 * Glide with rounded corners. A selection mark's selected state follows isSelected and its
 * visibility follows isShow, so both flags are read from the item on every bind.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.model.AlbumResponse;

public class AlbumAdapter  extends BaseQuickAdapter<AlbumResponse, BaseViewHolder> {
    public AlbumAdapter() {
        super(R.layout.item_album);
    }

    @Override
    public void convert(BaseViewHolder helper, AlbumResponse item) {
        // When resurl is null or empty, no load starts and iv_icon is left as it is.
        if (!TextUtils.isEmpty(item.getResurl())){
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
            // The corner radius is 20 pixels, and DiskCacheStrategy.RESOURCE stores the decoded,
            // transformed image rather than the source data.
            Glide.with(mContext).load(item.getResurl()).apply(options).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((ImageView) helper.getView(R.id.iv_icon));
        }
        if (item.isSelected()) {
            helper.getView(R.id.iv_select).setSelected(true);
        } else {
            helper.getView(R.id.iv_select).setSelected(false);
        }
        if (item.isShow()) {
            helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_select).setVisibility(View.GONE);
        }
    }
}
