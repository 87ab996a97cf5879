/*
 * Holds the views of a format-change screen: a container, a preview image, a format list and two
 * TextViews for size and confirm. Each is passed in and stored. getRoot returns the LinearLayout
 * root.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for ModifyFormatActivity (layout modify_format): the root and the views ModifyFormat uses.
 */
public final class ModifyFormatBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout container;
    public final ImageView previewImage;
    public final RecyclerView formatRecycler;
    public final TextView sizeText;
    public final TextView confirmButton;

    /**
     * Stores the arguments unchecked. sizeText and confirmButton are both TextView and sit next to
     * each other, so swapping them still compiles and puts the size text on the confirm button.
     */
    public ModifyFormatBinding(LinearLayout rootView, ConstraintLayout container, ImageView previewImage, RecyclerView formatRecycler, TextView sizeText, TextView confirmButton) {
        this.rootView = rootView;
        this.container = container;
        this.previewImage = previewImage;
        this.formatRecycler = formatRecycler;
        this.sizeText = sizeText;
        this.confirmButton = confirmButton;
    }

    /**
     * The covariant LinearLayout return removes a cast at call sites.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
