/*
 * Shows each spec's name, pixel dimension text and size text, with no selection state.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.mvvm.model.SpecResponse;

public class HomeSpecAdapter extends BaseQuickAdapter {
    public HomeSpecAdapter() {
        super(2131493102);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        SpecResponse bean = (SpecResponse) item;
        helper.setText(2131297489, bean.getSpecname());
        helper.setText(2131297408, bean.getPx());
        helper.setText(2131297439, bean.getSize());
    }
}
