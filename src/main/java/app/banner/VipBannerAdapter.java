/*
 * Supplies the pages of an image banner carousel. onCreateHolder builds one full-size ImageView
 * per page, and onBindView loads that item's image URL into it with Glide. A bundled default
 * drawable is shown when loading fails.
 */
package app.banner;

import com.prilario.gmidphoto.R;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prilario.gmidphoto.mvvm.model.VipBannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class VipBannerAdapter extends BannerAdapter<VipBannerBean, VipBannerAdapter.BannerHolder> {
    public VipBannerAdapter(List<VipBannerBean> mDatas) {
        super(mDatas);
    }

    //创建 ViewHolder
    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the picture to fill both width and height, so an image whose aspect
        // ratio differs from the banner is distorted rather than cropped.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerHolder(imageView);
    }

    //绑定数据
    @Override
    public void onBindView(BannerHolder holder, VipBannerBean data, int position, int size) {
        // No placeholder is set, so the view keeps its previous content while loading; error()
        // only applies on failure. DiskCacheStrategy.RESOURCE caches the decoded, transformed
        // image on disk rather than the original download.
        Glide.with(holder.imageView)
                .load(data.getImg())
                .error(R.mipmap.ic_vip_banner_default)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.imageView);
    }

    /**
     * Holds a typed reference to the page's root ImageView, so binding can reach it without
     * findViewById.
     */
    public class BannerHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
