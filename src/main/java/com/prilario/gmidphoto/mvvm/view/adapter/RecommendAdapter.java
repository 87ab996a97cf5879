/*
 * Binds each recommended spec to an item_specrecommend row, showing its name and size and toggling
 * a recommend marker by the row's place in the list.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.model.SpecRecommendResponse;

/**
 * @Description 推荐规格Adapter
 */
public class RecommendAdapter extends BaseQuickAdapter<SpecRecommendResponse, BaseViewHolder> {
    public RecommendAdapter() {
        super(R.layout.item_specrecommend);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, SpecRecommendResponse specRecommendResponse) {
        baseViewHolder.setText(R.id.specname,specRecommendResponse.getSpecname());
        baseViewHolder.setText(R.id.size,specRecommendResponse.getSize());
        // The marker shows from the third row on: positions 0 and 1 give 1 and 2, which are not
        // above 2, so GONE; position 2 gives 3, so VISIBLE.
        if (baseViewHolder.getAdapterPosition()+1>2){
            baseViewHolder.getView(R.id.reccommends).setVisibility(View.VISIBLE);
        }else {
            baseViewHolder.getView(R.id.reccommends).setVisibility(View.GONE);
        }
    }
}
