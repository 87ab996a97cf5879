package com.prilario.gmidphoto.mvvm.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.mvvm.model.ColorBean;

/**
 * desc : 选色的adapter
 */
public class PrintColorAdapter extends BaseQuickAdapter {

    /**
     * Binds color swatches whose background resource comes from each item. A marker view is shown
     * only on the selected swatch.
     */
    public PrintColorAdapter() {
        super(2131493094);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        ColorBean bean = (ColorBean) item;
        // getColor is passed to setBackgroundRes, so it must hold a resource id rather than an
        // ARGB value.
        helper.setBackgroundRes(2131296480, bean.getColor());

        if (bean.isSelected()) {
            helper.getView(2131296770).setVisibility(View.VISIBLE);
        } else {
            helper.getView(2131296770).setVisibility(View.GONE);
        }
    }
}
