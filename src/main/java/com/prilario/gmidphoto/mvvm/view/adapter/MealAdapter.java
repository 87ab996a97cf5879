package com.prilario.gmidphoto.mvvm.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.mvvm.model.MealBean;

import app.util.JsonUtils;

/**
 * Binds meal options, showing the name, a badge view when freeby is "1", and selection styling
 * applied through JsonUtils.setSelectedState.
 */
public class MealAdapter extends BaseQuickAdapter {
    public MealAdapter() {
        super(2131493105);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        MealBean bean = (MealBean) item;
        helper.setText(2131297347, bean.getMealname());
        // Putting the literal first means a null freeby simply hides the badge instead of
        // throwing.
        if ("1" .equals(bean.getFreeby())) {
            helper.getView(2131296761).setVisibility(View.VISIBLE);
        } else {
            helper.getView(2131296761).setVisibility(View.GONE);
        }

        if (bean.isSelected()) {
            JsonUtils.setSelectedState(helper, 2131296480, true, 2131297347, true);
        } else {
            JsonUtils.setSelectedState(helper, 2131296480, false, 2131297347, false);
        }
    }
}
