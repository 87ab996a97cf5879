/*
 * A list adapter that shows each ClothesCategoryResponse as one tab. convert writes the item's tag
 * name and copies its selected flag onto the same view, so the look of the selection follows item
 * data only.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import com.prilario.gmidphoto.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.mvvm.model.ClothesCategoryResponse;

public class ClothingTabAdapter extends BaseQuickAdapter<ClothesCategoryResponse, BaseViewHolder> {
      public ClothingTabAdapter(){
            // Every row is inflated from item_clothing_tab, which must contain tv_tagname.
            super(R.layout.item_clothing_tab);
      }
      @Override
      public void convert( BaseViewHolder helper, ClothesCategoryResponse item ) {
            helper.setText(R.id.tv_tagname, item.getTagname());
            // setSelected drives the view's selected state for selector drawables and colors. To
            // change the highlight, the caller updates isSelected on the items and then refreshes
            // the adapter.
            helper.getView(R.id.tv_tagname).setSelected(item.isSelected());
      }
}
