/*
 * Builds one banner page per BackgroundColorBean. onCreateHolder makes a bare TextView that fills
 * its parent, centres its text and goes into a ColorHolder. onBindView then paints that view with
 * the bean's start colour and sets the colour name as its text. The list given to the constructor
 * goes to BannerAdapter, which drives both hooks.
 */
package app.banner;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilario.gmidphoto.mvvm.model.BackgroundColorBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner of background colours: each page is the colour, filled, with its name on it.
 */
public class BannerColorAdapter extends BannerAdapter<BackgroundColorBean, BannerColorAdapter.ColorHolder> {

    public BannerColorAdapter(List<BackgroundColorBean> datas) {
        super(datas);
    }

    @Override
    public ColorHolder onCreateHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // ViewPager2 needs its pages to match the parent.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        view.setGravity(Gravity.CENTER);
        return new ColorHolder(view);
    }

    @Override
    public void onBindView(ColorHolder holder, BackgroundColorBean data, int position, int size) {
        // ORing in 0xFF000000 forces the alpha byte to full, so a colour stored without alpha
        // still shows: 0x3366CC becomes 0xFF3366CC, and 0x80FF0000 becomes 0xFFFF0000.
        holder.text.setBackgroundColor(0xFF000000 | data.getStart_color());
        holder.text.setText(data.getColor_name());
    }

    public static class ColorHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public ColorHolder(TextView view) {
            super(view);
            this.text = view;
        }
    }
}
