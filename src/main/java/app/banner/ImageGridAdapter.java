package app.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prilario.gmidphoto.R;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 图片网格
 */
public class ImageGridAdapter extends BaseAdapter {
    /**
     * Null until assigned; getCount then reports only the add tile.
     */
    public List<String> imagePaths;
    public Context context;

    public ImageGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // 末尾多出一项用于添加图片，最多显示 3 项
        int addUrl = 1;
        // For example, 0 paths give 1 tile, 2 give 3, and 3 give 3 with no add tile.
        if (imagePaths != null) {
            addUrl = imagePaths.size() + 1;
        }
        if (addUrl > 3) {
            return imagePaths.size();
        } else {
            return addUrl;
        }
    }

    @Override
    public Object getItem(int position) {
        return imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so convertView is never reused.
        convertView = LayoutInflater.from(context).inflate(R.layout.row_service_message_image_item, null);
        ImageView imageView = convertView.findViewById(R.id.imageGridItem);
        ImageView deleteView = convertView.findViewById(R.id.imageGridDeleteView);

        // 设置高度为控件的宽度，实现正方形控件
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // With a 1080 px screen where 30 dp is 90 px, each cell is (1080 - 90) / 3 = 330 px
        // square.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // 使用autoSize框架构建控件宽度
        params.width = params.height = (screenWidth - AutoSizeUtils.dp2px(context, 30.0F)) / 3;
        imageView.setLayoutParams(params);

        if (imagePaths != null && position < imagePaths.size()) {
            // 加载图片
            Glide.with(context).load(imagePaths.get(position)).into(imageView);
            deleteView.setVisibility(View.VISIBLE);
        } else {
            // 加载本地图片，显示添加
            Glide.with(context).load(R.drawable.hinzufugen).into(imageView);
            // The add tile also gets a delete listener, but its hidden button cannot be clicked.
            deleteView.setVisibility(View.GONE);
        }

        // 点击事件
        deleteView.setOnClickListener(new ServiceMessageDeleteListener(this, position));

        return convertView;
    }
}
