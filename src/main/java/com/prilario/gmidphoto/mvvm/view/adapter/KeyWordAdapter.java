/*
 * Binds each keyword string as the text of an item_text row.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.R;

public class KeyWordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public KeyWordAdapter() {
        super(R.layout.item_text);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_message,item);

    }
}
