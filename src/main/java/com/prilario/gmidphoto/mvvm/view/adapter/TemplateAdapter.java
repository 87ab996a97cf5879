/*
 * Shows template thumbnails loaded by URL through Glide, with a check overlay on the selected
 * template; selection lives in each bean and is read at bind time.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.model.SizeTemplateBean;

public class TemplateAdapter extends BaseQuickAdapter<SizeTemplateBean, BaseViewHolder> {

    public TemplateAdapter() {
        super(R.layout.item_photo_template);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SizeTemplateBean item) {
        // RESOURCE caches the decoded image on disk rather than the fetched source, so rebinding a
        // row reuses it without decoding again.
        Glide.with(mContext)
                .load(item.getUrl())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into((ImageView) helper.getView(R.id.template));

        if (item.isSelected()) {
            helper.getView(R.id.select).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.select).setVisibility(View.GONE);
        }

    }


}
