/*
 * Keeps the views of the print-setting screen: a type picture with its name and description, the
 * rvMater, rvMeal and rvSize lists, a price text and a confirm text, all set once by the
 * constructor. getRoot returns the LinearLayout root.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for PrintSettingActivity (layout activity_print_setting): the root and the views PrintSetting uses.
 */
public final class ActivityPrintSettingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivTypePic;
    public final RecyclerView rvMater;
    public final RecyclerView rvMeal;
    public final RecyclerView rvSize;
    public final TextView tvTypeDesp;
    public final TextView tvPrice;
    public final TextView tvTypeName;
    public final TextView tvConfirm;

    /**
     * rvMater, rvMeal and rvSize share the RecyclerView type, so exchanging two of them in this
     * argument list compiles and binds a list to the wrong field.
     */
    public ActivityPrintSettingBinding(LinearLayout rootView, ImageView ivTypePic, RecyclerView rvMater, RecyclerView rvMeal, RecyclerView rvSize, TextView tvTypeDesp, TextView tvPrice, TextView tvTypeName, TextView tvConfirm) {
        this.rootView = rootView;
        this.ivTypePic = ivTypePic;
        this.rvMater = rvMater;
        this.rvMeal = rvMeal;
        this.rvSize = rvSize;
        this.tvTypeDesp = tvTypeDesp;
        this.tvPrice = tvPrice;
        this.tvTypeName = tvTypeName;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
