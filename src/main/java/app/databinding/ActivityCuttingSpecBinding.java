/*
 * Gives typed final access to one layout's views, among them a spec list, a crop view and the
 * labels around it. The constructor stores the ten references it receives and getRoot hands back
 * the root, with no lookup or check.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.prilario.gmidphoto.widget.ucrop.MyUCropView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for CuttingSpecActivity (layout activity_cutting_spec): the root and the views CuttingSpec uses.
 */
public final class ActivityCuttingSpecBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView backButton;
    public final LinearLayout customCuttingLayout;
    public final LinearLayout searchSpecLayout;
    /**
     * A RecyclerView with no adapter set here; its rows appear only once other code attaches one.
     */
    public final RecyclerView specRecyclerView;
    public final View divider;
    public final TextView originalSizeText;
    public final TextView saveButton;
    public final TextView specNameText;
    public final MyUCropView cropView;

    /**
     * Order matters: originalSizeText, saveButton and specNameText are all TextView, so a swapped
     * argument compiles and binds the wrong label.
     */
    public ActivityCuttingSpecBinding(LinearLayout rootView, ImageView backButton, LinearLayout customCuttingLayout, LinearLayout searchSpecLayout, RecyclerView specRecyclerView, View divider, TextView originalSizeText, TextView saveButton, TextView specNameText, MyUCropView cropView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.customCuttingLayout = customCuttingLayout;
        this.searchSpecLayout = searchSpecLayout;
        this.specRecyclerView = specRecyclerView;
        this.divider = divider;
        this.originalSizeText = originalSizeText;
        this.saveButton = saveButton;
        this.specNameText = specNameText;
        this.cropView = cropView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
