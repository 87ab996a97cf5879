/*
 * Shows one page of a shared list of spec categories in an AdapterView. page and pageSize select
 * the slice, and every position the view passes in is offset by page * pageSize before specs is
 * read. Each cell shows the category's icon or a default, plus its name. A tap goes to a
 * SpecCategoryClickListener that carries the absolute list index and reads listener from this
 * adapter at click time.
 */
package app.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.model.SpecCategoryResponse;

import java.util.List;

/**
 * 规格分类
 */
public class SpecCategoryAdapter2 extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public List<SpecCategoryResponse> specs;
    /**
     * page is zero-based, so the slice starts at page * pageSize.
     */
    public int page, pageSize;

    /**
     * This interface has no methods; SpecCategoryClickListener casts it to SpecHomeFragment.
     */
    public interface OnCategoryClickListener {
    }

    public SpecCategoryAdapter2.OnCategoryClickListener listener;

    public SpecCategoryAdapter2(Context context, List<SpecCategoryResponse> specs, int page, int pageSize) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.specs = specs;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        int count = 0;
        // Full pages report pageSize and the last page reports what is left. With 20 specs and
        // pageSize 8, pages 0 and 1 count 8, and page 2 counts 20 - 16 = 4.
        if (specs.size() <= (page + 1) * pageSize) {
            count = specs.size() - (page * pageSize);
        } else {
            count = pageSize;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // position is page-relative. With pageSize 8, page 2 position 1 reads specs index 17.
        return specs.get(page * pageSize + position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the absolute index, so it stays stable across pages.
        return page * pageSize + position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CategoryHolder holder;
        // A recycled view carries its CategoryHolder in the tag, so findViewById runs only once
        // per inflated view.
        if (view == null) {
            view = inflater.inflate(R.layout.item_spec_category, parent, false);
            holder = new CategoryHolder(view);
            view.setTag(holder);
        } else {
            holder = (CategoryHolder) view.getTag();
        }
        int position2 = page * pageSize + position;
        // 加载数据
        SpecCategoryResponse spec = specs.get(position2);
        // A null or empty icon address skips Glide and sets the default directly. A failed load
        // falls back to the same default.
        if (!TextUtils.isEmpty(spec.getTagicon())) {
            // 分类图标
            Glide.with(context).load(spec.getTagicon()).error(R.mipmap.ic_category_default).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holder.image);
        } else {
            // 加载本地图片
            holder.image.setImageResource(R.mipmap.ic_category_default);
        }
        // 数据
        holder.title.setText(spec.getTagname());
        // 点击事件
        holder.container.setOnClickListener(new SpecCategoryClickListener(this, holder, position2));
        return view;
    }


    /**
     * 点击监听
     *
     * @param listener
     */
    public void setOnCategoryClickListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    /**
     * 视图
     */
    public static class CategoryHolder {
        /**
         * These references are looked up once in the constructor and reused on every bind of the
         * same view.
         */
        public ConstraintLayout container;
        public ImageView image;
        public TextView title;

        public CategoryHolder(View view) {
            container = (ConstraintLayout) view.findViewById(R.id.categoryContainer);
            image = (ImageView) view.findViewById(R.id.categoryImageView);
            title = (TextView) view.findViewById(R.id.categoryTitle);
        }
    }
}
