/*
 * Holds the views of a background-change screen: a container, a preview image, two more images, a
 * color list and a save TextView. The constructor receives each view and stores it. getRoot
 * exposes the LinearLayout root.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for ModifyBgActivity (layout modify_bg): the root and the views ModifyBg uses.
 */
public final class ModifyBgBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout container;
    public final ImageView previewImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final RecyclerView colorRecycler;
    public final TextView saveButton;

    /**
     * Stores each argument unchecked. previewImage, secondImage and thirdImage are three ImageView
     * arguments in a row, so a swap among them still compiles and shows images in the wrong
     * places.
     */
    public ModifyBgBinding(LinearLayout rootView, ConstraintLayout container, ImageView previewImage, ImageView secondImage, ImageView thirdImage, RecyclerView colorRecycler, TextView saveButton) {
        this.rootView = rootView;
        this.container = container;
        this.previewImage = previewImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.colorRecycler = colorRecycler;
        this.saveButton = saveButton;
    }

    /**
     * Covariant return to LinearLayout, so callers get the typed root with no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
