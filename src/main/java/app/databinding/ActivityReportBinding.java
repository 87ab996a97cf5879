/*
 * Holds the views of the report form: two input fields, a FeedbackGridView of images, a
 * RecyclerView of tags, and the count, reason and submit texts. The constructor stores each
 * argument once, and getRoot returns the LinearLayout root.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.prilario.gmidphoto.widget.FeedbackGridView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for ReportActivity (layout activity_report): the root and the views Report uses.
 */
public final class ActivityReportBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * etDesp and etPhone are EditTexts. The binding keeps no copy of what the user types, so the
     * current input is read with getText on each field.
     */
    public final EditText etDesp;
    public final EditText etPhone;
    public final FeedbackGridView gvImages;
    public final RecyclerView rvTags;
    public final TextView tvCount;
    public final TextView tvReason;
    public final TextView tvSubmit;

    public ActivityReportBinding(LinearLayout rootView, EditText etDesp, EditText etPhone, FeedbackGridView gvImages, RecyclerView rvTags, TextView tvCount, TextView tvReason, TextView tvSubmit) {
        this.rootView = rootView;
        this.etDesp = etDesp;
        this.etPhone = etPhone;
        this.gvImages = gvImages;
        this.rvTags = rvTags;
        this.tvCount = tvCount;
        this.tvReason = tvReason;
        this.tvSubmit = tvSubmit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
