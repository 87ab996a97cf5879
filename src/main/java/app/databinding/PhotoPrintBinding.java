/*
 * Holds the views of a photo print screen: a container, an image, two lists and seven TextViews
 * covering a label, a submit control, a minus control, a quantity, a plus control, a total and a
 * note. The views are passed in and stored as given, and getRoot returns the LinearLayout root.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for PhotoPrintActivity (layout photo_print): the root and the views PhotoPrint uses.
 */
public final class PhotoPrintBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout layout;
    public final ImageView imageView;
    /**
     * mealList and sizeList are both RecyclerViews. Each needs its own adapter set by the caller,
     * and this class sets none.
     */
    public final RecyclerView mealList;
    public final RecyclerView sizeList;
    public final TextView labelText;
    public final TextView submitButton;
    /**
     * minusButton, quantityText and plusButton are plain TextViews. Changing the quantity shown in
     * quantityText is done by the caller; the binding holds no count.
     */
    public final TextView minusButton;
    public final TextView quantityText;
    public final TextView plusButton;
    public final TextView totalPrice;
    public final TextView noteText;

    /**
     * Stores the arguments unchecked. mealList and sizeList are adjacent RecyclerView arguments,
     * and seven TextView arguments follow, so a swap in either group still compiles and misplaces
     * the content.
     */
    public PhotoPrintBinding(LinearLayout rootView, ConstraintLayout layout, ImageView imageView, RecyclerView mealList, RecyclerView sizeList, TextView labelText, TextView submitButton, TextView minusButton, TextView quantityText, TextView plusButton, TextView totalPrice, TextView noteText) {
        this.rootView = rootView;
        this.layout = layout;
        this.imageView = imageView;
        this.mealList = mealList;
        this.sizeList = sizeList;
        this.labelText = labelText;
        this.submitButton = submitButton;
        this.minusButton = minusButton;
        this.quantityText = quantityText;
        this.plusButton = plusButton;
        this.totalPrice = totalPrice;
        this.noteText = noteText;
    }

    /**
     * The covariant LinearLayout return spares callers a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
