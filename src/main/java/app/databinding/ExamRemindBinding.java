package app.databinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for ExamRemindActivity (layout exam_remind): the root and the views ExamRemind uses.
 */
public final class ExamRemindBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivPicture;

    public ExamRemindBinding(ConstraintLayout rootView, ImageView ivPicture) {
        this.rootView = rootView;
        this.ivPicture = ivPicture;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
