/*
 * Renders a ranked list of hot specs, each row showing a rank and the spec name. Ranks one to
 * three each get their own color, and every later rank shares a fourth color.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.mvvm.model.SpecResponse;

public class HomeHotAdapter extends BaseQuickAdapter {
    public HomeHotAdapter() {
        super(2131493101);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        SpecResponse bean = (SpecResponse) item;

        // getAdapterPosition is zero-based, and adding 1 turns it into a 1-based rank.
        int position = helper.getAdapterPosition() + 1;
        if (position == 1) {
            helper.setTextColor(2131297369, mContext.getResources().getColor(2131099775));
        } else if (position == 2) {
            helper.setTextColor(2131297369, mContext.getResources().getColor(2131099781));
        } else if (position == 3) {
            helper.setTextColor(2131297369, mContext.getResources().getColor(2131099717));
        } else {
            helper.setTextColor(2131297369, mContext.getResources().getColor(2131099980));
        }
        // The "0" prefix is always added: rank 3 shows as "03", but rank 10 shows as "010".
        helper.setText(2131297369, "0" + position);
        helper.setText(2131297491, bean.getSpecname());
    }
}
