package com.prilario.gmidphoto.mvvm.view.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.mvvm.model.ClothesCategoryResponse;

public class ClothingTabAdapter extends BaseQuickAdapter<ClothesCategoryResponse, BaseViewHolder> {
      public ClothingTabAdapter(){
            // Each tab item is inflated from this layout resource.
            super(2131427492);
      }
      @Override
      public void convert( BaseViewHolder helper, ClothesCategoryResponse item ) {
            helper.setText(2131231411, item.getTagname());
            // Set on every bind, true or false, so a recycled item never keeps another tab's
            // selected state.
            helper.getView(2131231411).setSelected(item.isSelected());
      }
}
