/*
 * Holds a ConstraintLayout root, a Banner and two TextViews for a print screen. All are passed in
 * and stored, and getRoot returns the typed root.
 */
package app.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for PrintActivity (layout print): the root and the views Print uses.
 */
public final class PrintBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Banner banner;
    public final TextView firstButton;
    public final TextView secondButton;

    /**
     * firstButton and secondButton are both TextView, so swapping them still compiles. The Banner
     * gets no adapter or data here.
     */
    public PrintBinding(ConstraintLayout rootView, Banner banner, TextView firstButton, TextView secondButton) {
        this.rootView = rootView;
        this.banner = banner;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
