/*
 * Binds AddressResponse items into item_address rows. Each row gets its default marker from
 * isdefault, plus the contact name, the phone number, and location and address joined together.
 * The edit area is registered for the adapter's child-click callback.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.model.AddressResponse;

public class AddressAdapter extends BaseQuickAdapter<AddressResponse, BaseViewHolder> {
    public AddressAdapter() {
        super(R.layout.item_address);
    }

    @Override
    public void convert(BaseViewHolder helper, AddressResponse item) {
        // Only the exact string "1" counts as default, and null, "0" or any other value takes the
        // else branch. Both branches set the icon, the marker and the selected state, so a
        // recycled row never keeps the last item's look.
        if ("1".equals(item.getIsdefault())) {
            //表示默认
            helper.setImageResource(R.id.iv_check, R.mipmap.font_ygf);
            helper.getView(R.id.layout_default).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_check).setSelected(true);
        } else {
            //否
            helper.setImageResource(R.id.iv_check, R.mipmap.font_unygf);
            helper.getView(R.id.layout_default).setVisibility(View.GONE);
            helper.getView(R.id.ll_check).setSelected(false);
        }
        helper.setText(R.id.tv_name, item.getPeople());
        helper.setText(R.id.tv_phone, item.getPhonenum());
        // The two strings are joined with no separator, and Java string concatenation turns a null
        // part into the text "null".
        helper.setText(R.id.tv_address, item.getLocation() + item.getAddress());

        helper.addOnClickListener(R.id.ll_editor);
        helper.addOnClickListener(R.id.ll_editor);
    }
}
