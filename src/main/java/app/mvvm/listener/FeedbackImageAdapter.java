package app.mvvm.listener;

import app.banner.ImageGridAdapter;

import com.prilario.gmidphoto.mvvm.view.activity.ReportActivity;

import java.util.List;

/**
 * ReportActivity's image grid: the feedback screen's grid (up to 3 images and an add tile) over
 * the list set in images.
 */
public class FeedbackImageAdapter extends ImageGridAdapter {

    public List<String> images;

    public FeedbackImageAdapter(ReportActivity activity) {
        super(activity);
    }

    @Override
    public void notifyDataSetChanged() {
        imagePaths = images;
        super.notifyDataSetChanged();
    }
}
