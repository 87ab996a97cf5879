/*
 * Renders one spec choice per row with its name and pixel size text. The row view is marked
 * selected when the item is selected.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.mvvm.model.SpecResponse;

public class CuttingSpecAdapter extends BaseQuickAdapter {

    public CuttingSpecAdapter() {
        super(2131493097);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        SpecResponse bean = (SpecResponse) item;
        helper.setText(2131297491, bean.getSpecname());
        helper.setText(2131297408, bean.getPx());
        // Both branches set the state explicitly, so recycled views don't keep a stale selection.
        if (bean.isSelected()) {
            helper.getView(2131296837).setSelected(true);
        } else {
            helper.getView(2131296837).setSelected(false);
        }
    }
}
