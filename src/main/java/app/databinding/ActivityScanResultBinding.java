/*
 * Holds the views of the scan result screen under a ConstraintLayout root: a progress group and an
 * error group, ivScan and ivPhoto, five numbered steps that each have a done image and a Lottie
 * animation, an error message and an action view. Fields are set once in the constructor, and
 * getRoot returns the root as a ConstraintLayout.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for ScanResultActivity (layout activity_scan_result): the root and the views ScanResult uses.
 */
public final class ActivityScanResultBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * groupProgress and groupError are ConstraintLayout Groups, so changing the visibility of one
     * shows or hides every view it references at once.
     */
    public final Group groupProgress;
    public final Group groupError;
    public final ImageView ivScan;
    /**
     * ivStepDone1 to ivStepDone5 and lottieStep1 to lottieStep5 match up by their digit. The
     * constructor lists all five images before the five animations, so the argument order is not
     * the pairing order.
     */
    public final ImageView ivStepDone1;
    public final ImageView ivStepDone2;
    public final ImageView ivStepDone3;
    public final ImageView ivStepDone4;
    public final ImageView ivStepDone5;
    public final ImageView ivPhoto;
    public final LottieAnimationView lottieStep1;
    public final LottieAnimationView lottieStep2;
    public final LottieAnimationView lottieStep3;
    public final LottieAnimationView lottieStep4;
    public final LottieAnimationView lottieStep5;
    public final TextView tvErrorMsg;
    /**
     * tvErrorMsg is a plain TextView, while stvAction is a ShapeTextView from the hjq shape
     * library.
     */
    public final ShapeTextView stvAction;

    public ActivityScanResultBinding(ConstraintLayout rootView, Group groupProgress, Group groupError, ImageView ivScan, ImageView ivStepDone1, ImageView ivStepDone2, ImageView ivStepDone3, ImageView ivStepDone4, ImageView ivStepDone5, ImageView ivPhoto, LottieAnimationView lottieStep1, LottieAnimationView lottieStep2, LottieAnimationView lottieStep3, LottieAnimationView lottieStep4, LottieAnimationView lottieStep5, TextView tvErrorMsg, ShapeTextView stvAction) {
        this.rootView = rootView;
        this.groupProgress = groupProgress;
        this.groupError = groupError;
        this.ivScan = ivScan;
        this.ivStepDone1 = ivStepDone1;
        this.ivStepDone2 = ivStepDone2;
        this.ivStepDone3 = ivStepDone3;
        this.ivStepDone4 = ivStepDone4;
        this.ivStepDone5 = ivStepDone5;
        this.ivPhoto = ivPhoto;
        this.lottieStep1 = lottieStep1;
        this.lottieStep2 = lottieStep2;
        this.lottieStep3 = lottieStep3;
        this.lottieStep4 = lottieStep4;
        this.lottieStep5 = lottieStep5;
        this.tvErrorMsg = tvErrorMsg;
        this.stvAction = stvAction;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
