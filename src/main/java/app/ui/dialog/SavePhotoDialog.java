package app.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseDialogFragment;
import app.databinding.FrameConstraintPairBinding;

/**
 * Bottom sheet with two option rows and a cancel button. All click handling is wired in
 * observeData.
 */
public class SavePhotoDialog extends BaseDialogFragment {

    public OnSavePhotoListener listener;

    public interface OnSavePhotoListener {

    }

    public void setOnClickSavePhotoListener(OnSavePhotoListener listener) {
        this.listener = listener;
    }

    @Override
    public b.x.a_2 getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // missingId is set before each lookup, so the exception names the first of the ten
        // required views the layout lacks. The root must be a FrameLayout, or the cast throws
        // ClassCastException.
        View view = inflater.inflate(2131427414, container, false);
        int missingId = 2131230897;
        ConstraintLayout firstOptionLayout = view.findViewById(2131230897);
        if (firstOptionLayout != null) {
            missingId = 2131230904;
            ConstraintLayout secondOptionLayout = view.findViewById(2131230904);
            if (secondOptionLayout != null) {
                missingId = 2131231064;
                ImageView firstOptionImage = view.findViewById(2131231064);
                if (firstOptionImage != null) {
                    missingId = 2131231086;
                    ImageView secondOptionImage = view.findViewById(2131231086);
                    if (secondOptionImage != null) {
                        missingId = 2131231406;
                        TextView tvCancel = view.findViewById(2131231406);
                        if (tvCancel != null) {
                            missingId = 2131231437;
                            TextView firstOptionText = view.findViewById(2131231437);
                            if (firstOptionText != null) {
                                missingId = 2131231482;
                                TextView secondOptionText = view.findViewById(2131231482);
                                if (secondOptionText != null) {
                                    missingId = 2131231583;
                                    View divider = view.findViewById(2131231583);
                                    if (divider != null) {
                                        missingId = 2131231584;
                                        View secondDivider = view.findViewById(2131231584);
                                        if (secondDivider != null) {
                                            missingId = 2131231592;
                                            View thirdDivider = view.findViewById(2131231592);
                                            if (thirdDivider != null) {
                                                return new FrameConstraintPairBinding((FrameLayout) view, firstOptionLayout,
                                                        secondOptionLayout, firstOptionImage, secondOptionImage, tvCancel,
                                                        firstOptionText, secondOptionText, divider, secondDivider, thirdDivider);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Nothing to prepare before the handlers are attached in observeData.
     */
    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void loadData() {
        // getDialog() and its window must be non-null here. The sheet is pinned to the bottom at
        // full width, and colour 0 makes the window background transparent.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams windowLayoutParams = dialogWindow.getAttributes();
        windowLayoutParams.gravity = Gravity.BOTTOM;
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(windowLayoutParams);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void observeData() {
        ((FrameConstraintPairBinding) binding).firstOptionLayout.setOnClickListener(new SubmitPhotoClickListener(this));
        ((FrameConstraintPairBinding) binding).secondOptionLayout.setOnClickListener(new SecondChoiceClickListener(this));
        ((FrameConstraintPairBinding) binding).tvCancel.setOnClickListener(new CancelClickListener(this));
    }

}
