package com.prilario.gmidphoto.mvvm.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.mvvm.model.TypeBean;

/**
 * Renders print product types with a Glide-loaded picture that caches the decoded resource on
 * disk, plus name and description text.
 */
public class PrintLifeAdapter extends BaseQuickAdapter {
    public PrintLifeAdapter() {
        super(2131493113);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        TypeBean bean = (TypeBean) item;
        Glide.with(mContext)
                .load(bean.getTypepic())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into((ImageView) helper.getView(2131296659));
        helper.setText(2131297520,bean.getTypename());
        helper.setText(2131297266,bean.getTypedesp());
        // The price is shown exactly as returned, with 元 appended and no formatting, so "9.9"
        // shows as "9.9元".
        helper.setText(2131297420, bean.getTypeprice() + "元");
    }
}
