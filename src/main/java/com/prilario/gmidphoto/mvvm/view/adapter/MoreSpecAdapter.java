package com.prilario.gmidphoto.mvvm.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.mvvm.model.SpecResponse;

import app.util.JsonUtils;

/**
 * Lists the spec names of SpecResponse items. JsonUtils.setSelectedState styles the container and
 * text according to each item's selected flag.
 */
public class MoreSpecAdapter extends BaseQuickAdapter {
    public MoreSpecAdapter() {
        super(2131493107);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        SpecResponse bean = (SpecResponse) item;
        helper.setText(2131297491, bean.getSpecname());

        // The state is applied in both branches, so a recycled row is reset for unselected items.
        if (bean.isSelected()) {
            JsonUtils.setSelectedState(helper, 2131296480, true, 2131297491, true);
        } else {
            JsonUtils.setSelectedState(helper, 2131296480, false, 2131297491, false);
        }
    }
}
