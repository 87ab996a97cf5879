/*
 * Stores final references to a resize form: widthEdit and heightEdit, picImage in picContainer, a
 * picSize label and submitBtn. The constructor assigns them unchanged and getRoot returns the
 * LinearLayout root, reading no values from the edit fields.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for ModifySizeActivity (layout activity_modify_size): the root and the views ModifySize uses.
 */
public final class ActivityModifySizeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout picContainer;
    public final EditText widthEdit;
    public final EditText heightEdit;
    public final ImageView picImage;
    public final TextView picSize;
    public final TextView submitBtn;

    /**
     * widthEdit precedes heightEdit and both are EditText, so swapped arguments compile but
     * exchange width and height.
     */
    public ActivityModifySizeBinding(LinearLayout rootView, ConstraintLayout picContainer, EditText widthEdit, EditText heightEdit, ImageView picImage, TextView picSize, TextView submitBtn) {
        this.rootView = rootView;
        this.picContainer = picContainer;
        this.widthEdit = widthEdit;
        this.heightEdit = heightEdit;
        this.picImage = picImage;
        this.picSize = picSize;
        this.submitBtn = submitBtn;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
