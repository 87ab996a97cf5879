/*
 * Shows each PrintLifeBean's bitmap and registers clicks on a child view whose id matches
 * AddSizeAdapter's remove button. The host receives those clicks through the child-click listener.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.mvvm.model.PrintLifeBean;

public class PreviewAdapter extends BaseQuickAdapter {

    public PreviewAdapter() {
        super(2131493112);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        PrintLifeBean bean = (PrintLifeBean) item;
        helper.setImageBitmap(2131296754, bean.getResBitmap());
        helper.addOnClickListener(2131296713);
    }
}
