/*
 * Binds BeautyBean items into item_beauty cells. A cell shows the selected or unselected icon
 * resource and sets the name's selected state, both by isSelected, and then shows the name.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.model.BeautyBean;

public class BeautyAdapter  extends BaseQuickAdapter<BeautyBean, BaseViewHolder> {
    public BeautyAdapter() {
        super(R.layout.item_beauty);
    }

    @Override
    public void convert(BaseViewHolder helper, BeautyBean item) {
        if (item.isSelected()) {
            // The icons are drawable resource ids held by the bean, one for each state.
            helper.setImageResource(R.id.iv_beauty_icon, item.getSelectedIcon());
            helper.getView(R.id.tv_beauty_name).setSelected(true);
        } else {
            helper.setImageResource(R.id.iv_beauty_icon, item.getUnselectedIcon());
            helper.getView(R.id.tv_beauty_name).setSelected(false);
        }
        helper.setText(R.id.tv_beauty_name, item.getBeautyName());
    }
}
