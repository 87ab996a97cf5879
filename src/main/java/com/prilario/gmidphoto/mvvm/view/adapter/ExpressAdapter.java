/*
 * Binds shipping options, each showing its name and either its price or a fallback text.
 * JsonUtils.setSelectedState applies selected styling to the container and name, and the price
 * view's own selected flag is set to match.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.mvvm.model.ExpressBean;

import app.util.ImageLoader;
import app.util.JsonUtils;

public class ExpressAdapter extends BaseQuickAdapter {
    public ExpressAdapter() {
        super(2131493099);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        ExpressBean bean = (ExpressBean) item;
        helper.setText(2131297297, bean.getExname());

        String price = bean.getExprice();
        // The parsed value is used only for the comparison, and the raw string is what gets shown,
        // so "12.50" appears as "¥12.50". Non-numeric text throws NumberFormatException.
        double money = Double.parseDouble(price);
        // A zero or negative price shows a string resource through ImageLoader.setFallbackText.
        // Only the priced branch hides the companion view.
        if (money <= 0) {
            ImageLoader.setFallbackText(mContext, 2131821190, helper, 2131297300);
        } else {
            helper.getView(2131297299).setVisibility(View.GONE);
            helper.setText(2131297300, "¥" + price);
        }

        if (bean.isSelected()) {
            JsonUtils.setSelectedState(helper, 2131296723, true, 2131297297, true);
            helper.getView(2131297300).setSelected(true);
        } else {
            JsonUtils.setSelectedState(helper, 2131296723, false, 2131297297, false);
            helper.getView(2131297300).setSelected(false);
        }
    }
}
