/*
 * Renders an article row with its headline and author text and two images that Glide loads, the
 * cover and the source. Both loads cache only the decoded resource on disk.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.mvvm.model.ArticleBean;

public class ArticleAdapter extends BaseQuickAdapter {
    public ArticleAdapter() {
        super(2131493090);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        ArticleBean bean = (ArticleBean) item;
        helper.setText(2131297206, bean.getHeadline());
        helper.setText(2131297209, bean.getAuthor());

        // Only the cover load sets an error drawable. The source load below has none, so nothing
        // replaces a failed source image.
        Glide.with(mContext)
                .load(bean.getCover())
                .error(2131624010)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into((ImageView) helper.getView(2131296684));
        Glide.with(mContext)
                .load(bean.getSource())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into((ImageView) helper.getView(2131296683));
    }
}
