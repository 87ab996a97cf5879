/*
 * Wraps a LinearLayout root and the single RecyclerView of the report list; both are set in the
 * constructor, and getRoot returns the root as a LinearLayout.
 */
package app.databinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for ReportListActivity (layout activity_report_list): the root and the views ReportList uses.
 */
public final class ActivityReportListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;

    public ActivityReportListBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
