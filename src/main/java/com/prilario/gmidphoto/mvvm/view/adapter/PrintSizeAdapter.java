/*
 * A typed adapter listing print sizes by name with selection styling. getSelectedItem gives
 * callers the current choice from the adapter's data.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.mvvm.model.PrintSizeBean;

import app.util.JsonUtils;

public class PrintSizeAdapter extends BaseQuickAdapter<PrintSizeBean, BaseViewHolder> {
    public PrintSizeAdapter() {
        super(2131493115);
    }

    @Override
    public final void convert(BaseViewHolder helper, PrintSizeBean item) {
        PrintSizeBean bean = item;
        helper.setText(2131297478, bean.getName());

        if (bean.isSelected()) {
            JsonUtils.setSelectedState(helper, 2131296480, true, 2131297478, true);
        } else {
            JsonUtils.setSelectedState(helper, 2131296480, false, 2131297478, false);
        }
    }

    /** The size marked selected, or the first one while none is. */
    public PrintSizeBean getSelectedItem() {
        // Scans in data order and returns the first flagged item, so if several are flagged only
        // the earliest counts. For example, in [A, B selected, C selected] it returns B.
        for (PrintSizeBean bean : getData()) {
            if (bean.isSelected()) {
                return bean;
            }
        }
        // With no flagged item, empty data gives null and otherwise the first element is returned.
        return getData().isEmpty() ? null : getData().get(0);
    }
}
