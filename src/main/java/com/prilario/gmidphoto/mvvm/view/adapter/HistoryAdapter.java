/*
 * Binds saved search-history entities to rows that show only their keywords text.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.greendao.entity.HistoryEntity;

public class HistoryAdapter extends BaseQuickAdapter {
    public HistoryAdapter() {
        super(2131493103);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        HistoryEntity bean = (HistoryEntity) item;
        helper.setText(2131297337,bean.getKeywords());
    }
}
