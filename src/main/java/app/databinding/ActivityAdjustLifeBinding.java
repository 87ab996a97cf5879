/*
 * Keeps typed final references to the views of one inflated layout, so code reaches them without
 * new lookups. The constructor only stores what it is handed, and getRoot gives back the root;
 * nothing here looks up or null-checks a view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.prilario.gmidphoto.widget.ucrop.MyGestureCropImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for AdjustLifeActivity (layout activity_adjust_life): the root and the views AdjustLife uses.
 */
public final class ActivityAdjustLifeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout layout;
    public final MyGestureCropImageView cropImage;
    public final ImageView cancelButton;
    public final View statusBarView;
    public final TextView titleText;
    public final TextView rotateButton;
    public final TextView saveButton;
    public final View bottomView;

    /**
     * Arguments bind by position: rotateButton and saveButton are both TextView, so swapping them
     * still compiles but points each field at the other view.
     */
    public ActivityAdjustLifeBinding(LinearLayout rootView, ConstraintLayout layout, MyGestureCropImageView cropImage, ImageView cancelButton, View statusBarView, TextView titleText, TextView rotateButton, TextView saveButton, View bottomView) {
        this.rootView = rootView;
        this.layout = layout;
        this.cropImage = cropImage;
        this.cancelButton = cancelButton;
        this.statusBarView = statusBarView;
        this.titleText = titleText;
        this.rotateButton = rotateButton;
        this.saveButton = saveButton;
        this.bottomView = bottomView;
    }

    /**
     * Narrowing the return to LinearLayout lets callers use layout methods on the root without a
     * cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
