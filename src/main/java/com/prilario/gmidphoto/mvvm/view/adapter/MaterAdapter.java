package com.prilario.gmidphoto.mvvm.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.mvvm.model.MaterBean;

import app.util.JsonUtils;

/**
 * Lists material names. JsonUtils.setSelectedState styles the container and name from each item's
 * selected flag.
 */
public class MaterAdapter extends BaseQuickAdapter {
    public MaterAdapter() {
        super(2131493104);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        MaterBean bean = (MaterBean) item;
        helper.setText(2131297344, bean.getMatername());

        // Both branches apply the state, so a recycled row loses any earlier selection styling.
        if (bean.isSelected()) {
            JsonUtils.setSelectedState(helper, 2131296480, true, 2131297344, true);
        } else {
            JsonUtils.setSelectedState(helper, 2131296480, false, 2131297344, false);
        }
    }
}
