/*
 * Stores final references to one form layout: maxKbEdit and minKbEdit, picImage inside
 * picContainer, a selectPic row, submitBtn, and the currentSize and sizeTip labels. The
 * constructor assigns them as given and getRoot returns the LinearLayout root; nothing here parses
 * or checks the entered numbers.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for ModifyKbActivity (layout activity_modify_kb): the root and the views ModifyKb uses.
 */
public final class ActivityModifyKbBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout picContainer;
    public final EditText maxKbEdit;
    public final EditText minKbEdit;
    public final ImageView picImage;
    public final LinearLayout selectPic;
    public final TextView submitBtn;
    public final TextView currentSize;
    public final TextView sizeTip;

    /**
     * maxKbEdit comes before minKbEdit and both are EditText, so swapping those two arguments
     * compiles yet reverses which box each field reads.
     */
    public ActivityModifyKbBinding(LinearLayout rootView, ConstraintLayout picContainer, EditText maxKbEdit, EditText minKbEdit, ImageView picImage, LinearLayout selectPic, TextView submitBtn, TextView currentSize, TextView sizeTip) {
        this.rootView = rootView;
        this.picContainer = picContainer;
        this.maxKbEdit = maxKbEdit;
        this.minKbEdit = minKbEdit;
        this.picImage = picImage;
        this.selectPic = selectPic;
        this.submitBtn = submitBtn;
        this.currentSize = currentSize;
        this.sizeTip = sizeTip;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
