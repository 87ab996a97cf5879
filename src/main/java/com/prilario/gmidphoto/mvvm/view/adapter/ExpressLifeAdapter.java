/*
 * Uses the same row layout as ExpressAdapter but differs in two ways. When mode is "1", the option
 * with exid "1" shows the fallback text whatever its price. Prices are shown through
 * PriceFormatter applied to the parsed value, not as the raw string.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.mvvm.model.ExpressBean;

import app.util.ImageLoader;
import app.util.JsonUtils;
import app.util.PriceFormatter;

public class ExpressLifeAdapter extends BaseQuickAdapter {
    /**
     * Compared with "1" on every bind; any other value, such as the default "0", turns the exid
     * override off. Rows already on screen need rebinding to reflect a change.
     */
    public String mode = "0";

    public ExpressLifeAdapter() {
        super(2131493099);
    }

    /**
     * 价格<=0，或mode与exid均为"1"时显示默认文案，否则显示具体价格
     */
    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        ExpressBean bean = (ExpressBean) item;
        helper.setText(2131297297, bean.getExname());

        double money = Double.parseDouble(bean.getExprice());

        // For example, mode "1" with exid "1" and price 15 shows the fallback text, while mode "0"
        // with the same item shows the formatted 15. Putting the literal first in "1".equals keeps
        // a null mode or exid from throwing.
        if (money <= 0 || ("1" .equals(mode) && "1" .equals(bean.getExid()))) {
            ImageLoader.setFallbackText(mContext, 2131821190, helper, 2131297300);
        } else {
            helper.getView(2131297299).setVisibility(View.GONE);
            helper.setText(2131297300, "¥" + PriceFormatter.format(money));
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
