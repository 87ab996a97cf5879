/*
 * Feeds a banner carousel from a list of drawable resource ids: onCreateHolder builds one
 * full-size ImageView per page, and onBindView gives it its image.
 */
package app.banner;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 主页点击后广告的轮播
 */
public class BannerDrawableAdapter extends BannerAdapter<Integer, BannerDrawableAdapter.BannerDrawableHolder> {

    public BannerDrawableAdapter(List<Integer> datas) {
        super(datas);
    }

    @Override
    public BannerDrawableHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches each drawable to fill the page and ignores its aspect ratio.
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerDrawableHolder(view);
    }

    @Override
    public void onBindView(BannerDrawableHolder holder, Integer data, int position, int size) {
        // The Integer is used directly as a resource id, so every list entry must be a valid
        // drawable id.
        holder.image.setImageResource(data);
    }

    /**
     * The holder keeps a typed reference to the ImageView, which is also its itemView.
     */
    public class BannerDrawableHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public BannerDrawableHolder(ImageView imageView) {
            super(imageView);
            this.image = imageView;
        }
    }
}
