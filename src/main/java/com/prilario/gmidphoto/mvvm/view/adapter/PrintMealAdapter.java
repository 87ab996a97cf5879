/*
 * A typed adapter for print meals. Each row shows the bean's colorname as its label, shows a badge
 * when activity is "1", and gets selection styling from JsonUtils.setSelectedState.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.mvvm.model.PrintMealBean;

import app.util.JsonUtils;

public class PrintMealAdapter extends BaseQuickAdapter<PrintMealBean, BaseViewHolder> {
    public PrintMealAdapter() {
        super(2131493114);
    }

    @Override
    public final void convert(BaseViewHolder helper, PrintMealBean item) {
        PrintMealBean bean = item;
        helper.setText(2131297347, bean.getColorname());

        // With "1" as the receiver, a null activity hides the badge instead of throwing.
        if ("1" .equals(bean.getActivity())) {
            helper.getView(2131296674).setVisibility(View.VISIBLE);
        } else {
            helper.getView(2131296674).setVisibility(View.GONE);
        }

        // Styling is applied in both branches, so recycled rows are reset for unselected meals.
        if (bean.isSelected()) {
            JsonUtils.setSelectedState(helper, 2131296480, true, 2131297347, true);
        } else {
            JsonUtils.setSelectedState(helper, 2131296480, false, 2131297347, false);
        }
    }

    /** The description of the size the meals are for. */
    public String size;

    public void setSize(String size) {
        this.size = size;
    }
}
