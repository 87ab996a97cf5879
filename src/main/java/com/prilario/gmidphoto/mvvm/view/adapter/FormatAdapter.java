/*
 * Lists format tags. JsonUtils.setSelectedState styles the row container and tag text according to
 * each item's selected flag.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.mvvm.model.FormatResponse;

import app.util.JsonUtils;

public class FormatAdapter extends BaseQuickAdapter{
    public FormatAdapter() {
        super(2131493100);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        FormatResponse bean = (FormatResponse) item;
        helper.setText(2131297317,bean.getFormatTag());

        // Both branches apply the state, which resets recycled rows.
        if(bean.isSelected()){
            JsonUtils.setSelectedState(helper,2131296480,true,2131297317,true);
        }else{
            JsonUtils.setSelectedState(helper,2131296480,false,2131297317,false);
        }
    }
}
