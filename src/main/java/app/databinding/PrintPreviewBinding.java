/*
 * Holds the print preview screen's root LinearLayout, its RecyclerView and its submit TextView,
 * all passed in ready-made through the constructor; getRoot hands back the root.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for PrintPreviewActivity (layout activity_print_preview): the root and the views PrintPreview uses.
 */
public final class PrintPreviewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView tvSubmit;

    /**
     * Each view is stored exactly as given; nothing is looked up or checked here.
     */
    public PrintPreviewBinding(LinearLayout rootView, RecyclerView recyclerView, TextView tvSubmit) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvSubmit = tvSubmit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
