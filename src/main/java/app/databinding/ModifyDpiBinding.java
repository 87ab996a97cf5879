/*
 * Holds the views of a dpi-change screen: a container, an EditText for input, a preview image and
 * a confirm TextView, all passed in and stored as given.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for ModifyDpiActivity (layout modify_dpi): the root and the views ModifyDpi uses.
 */
public final class ModifyDpiBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout container;
    public final EditText dpiInput;
    public final ImageView previewImage;
    public final TextView confirmButton;

    /**
     * No argument is checked, so a null view is stored as is and only fails when a caller uses
     * that field. The argument types differ from one to the next, so a wrong order here fails to
     * compile.
     */
    public ModifyDpiBinding(LinearLayout rootView, ConstraintLayout container, EditText dpiInput, ImageView previewImage, TextView confirmButton) {
        this.rootView = rootView;
        this.container = container;
        this.dpiInput = dpiInput;
        this.previewImage = previewImage;
        this.confirmButton = confirmButton;
    }

    /**
     * Covariant LinearLayout return, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
