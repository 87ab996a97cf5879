/*
 * Groups the root, the llBack row, a SlidingTabLayout strip and a ViewPager so that one object can
 * be passed around instead of repeating view lookups.
 */
package app.databinding;

import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for ExamCategoryActivity (layout exam_category): the root and the views ExamCategory uses.
 */
public final class ExamCategoryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout llBack;
    public final SlidingTabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * Keeps each argument unchecked. The tab strip is not linked to the pager here; this only
     * holds the two references.
     */
    public ExamCategoryBinding(ConstraintLayout rootView, LinearLayout llBack, SlidingTabLayout tabLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.llBack = llBack;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers get the typed root
     * without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
