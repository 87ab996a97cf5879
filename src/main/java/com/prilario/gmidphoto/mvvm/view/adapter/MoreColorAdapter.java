package com.prilario.gmidphoto.mvvm.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.mvvm.model.SpecResponse;

import app.util.JsonUtils;

/**
 * Lists the color names of SpecResponse items. JsonUtils.setSelectedState styles the container and
 * text according to each item's selected flag.
 */
public class MoreColorAdapter extends BaseQuickAdapter {
    public MoreColorAdapter() {
        super(2131493106);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        SpecResponse bean = (SpecResponse) item;
        helper.setText(2131297237, bean.getColorname());

        // The state is set in both branches, so recycled rows never carry a previous item's
        // selection.
        if (bean.isSelected()) {
            JsonUtils.setSelectedState(helper, 2131296480, true, 2131297237, true);
        } else {
            JsonUtils.setSelectedState(helper, 2131296480, false, 2131297237, false);
        }
    }
}
