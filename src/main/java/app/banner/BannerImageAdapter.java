/*
 * Feeds the home banner carousel from BannerResponse items. onCreateHolder builds one full-size
 * ImageView per page. onBindView hands the item's image address to Glide, which loads it
 * asynchronously into that view.
 */
package app.banner;

import com.prilario.gmidphoto.R;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prilario.gmidphoto.mvvm.model.BannerResponse;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 主页图片轮播
 */
public class BannerImageAdapter extends BannerAdapter<BannerResponse, BannerImageAdapter.BannerViewHolder> {
    /**
     * Each banner image is loaded from getBannerImg.
     */
    public BannerImageAdapter(List<BannerResponse> datas) {
        //设置数据,也可以调用banner提供的方法,或者自己在adapter中实现
        super(datas);
    }

    //创建ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the picture to the page bounds whatever its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    /**
     * Glide is tied to the holder's view, so a recycled page's earlier load is replaced by the new
     * one. A failed load shows the default banner mipmap instead. DiskCacheStrategy.RESOURCE keeps
     * only the decoded, transformed result on disk, not the original download.
     */
    @Override
    public void onBindView(BannerViewHolder holder, BannerResponse data, int position, int size) {
        // 使用glide框架加载图片
        Glide.with(holder.image).load(data.getBannerImg())
            .error(R.mipmap.ic_banner_default)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holder.image);
    }

    /**
     * The holder keeps a typed reference to the page's ImageView, which is also its itemView.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.image = imageView;
        }
    }
}
