/*
 * Binds each SpecResponse row of an added-size list to a description line built from spec name,
 * color name and count, a computed total price and a remove button. The remove button's clicks are
 * registered with the adapter, so the host receives them through its child-click listener.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.mvvm.model.SpecResponse;

import app.util.PriceFormatter;

public class AddSizeAdapter extends BaseQuickAdapter {
    /**
     * Read on every bind, so changing it only affects rows bound after the change.
     */
    public boolean showRemove;
    public double price = 3.9;

    public AddSizeAdapter(boolean showRemove) {
        super(2131493087);
        this.showRemove = showRemove;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        SpecResponse bean = (SpecResponse) item;
        int skus = bean.getColornum();
        int pageCount = bean.getNum();

        helper.setText(2131297490, String.format(mContext.getString(2131821278), bean.getSpecname(), bean.getColorname(), bean.getNum()));
        // The total is colornum × num × price; for example, 2 colors × 3 copies × 3.9 gives 23.4
        // before PriceFormatter formats it.
        String totalPrice = PriceFormatter.format(skus * pageCount * price);
        helper.setText(2131297185, String.format(mContext.getString(2131820791), totalPrice));
        if (showRemove) {
            helper.getView(2131296713).setVisibility(View.VISIBLE);
        } else {
            helper.getView(2131296713).setVisibility(View.GONE);
        }
        helper.addOnClickListener(2131296713);
    }
}
