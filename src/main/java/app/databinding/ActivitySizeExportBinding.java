/*
 * Keeps the views of the size export screen: the image inside clImage, two line images for height
 * and width, the current and expected size texts, and an export text. The constructor assigns each
 * field once, and getRoot returns the LinearLayout root.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for SizeExportActivity (layout activity_size_export): the root and the views SizeExport uses.
 */
public final class ActivitySizeExportBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout clImage;
    public final ImageView ivImage;
    /**
     * ivLineHeight comes before ivLineWidth in the constructor. Both are ImageViews, so mixing
     * them up still compiles.
     */
    public final ImageView ivLineHeight;
    public final ImageView ivLineWidth;
    public final TextView tvCurrentSize;
    public final TextView tvExport;
    public final TextView tvSizeExpect;

    public ActivitySizeExportBinding(LinearLayout rootView, ConstraintLayout clImage, ImageView ivImage, ImageView ivLineHeight, ImageView ivLineWidth, TextView tvCurrentSize, TextView tvExport, TextView tvSizeExpect) {
        this.rootView = rootView;
        this.clImage = clImage;
        this.ivImage = ivImage;
        this.ivLineHeight = ivLineHeight;
        this.ivLineWidth = ivLineWidth;
        this.tvCurrentSize = tvCurrentSize;
        this.tvExport = tvExport;
        this.tvSizeExpect = tvSizeExpect;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
