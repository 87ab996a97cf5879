/*
 * A bottom-anchored dialog with two option rows and a text view. It is typed as
 * BaseDialogFragment<FrameConstraintPairBinding>, so binding is used without casts. createBinding
 * inflates the layout and checks each child view before building the binding. loadData docks the
 * window to the bottom at full width over a transparent background. observeData attaches a click
 * listener, each created with this dialog, to both option rows and to the text view; initViews and
 * initListeners set nothing up.
 */
package app.ui.dialog;

import com.prilario.gmidphoto.R;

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

public class SavePhotoDialog extends BaseDialogFragment<FrameConstraintPairBinding> {

    /**
     * Stays null unless setOnClickSavePhotoListener is called.
     */
    public OnSavePhotoListener listener;

    /**
     * Declares no methods.
     */
    public interface OnSavePhotoListener {

    }

    public void setOnClickSavePhotoListener(OnSavePhotoListener listener) {
        this.listener = listener;
    }

    @Override
    public FrameConstraintPairBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container; the root must be a FrameLayout, because it
        // is cast to one for the binding.
        View view = inflater.inflate(R.layout.frame_constraint_pair, container, false);
        // Ten lookups run in order, and missingId is updated before each one, so the first null
        // result is the view named in the exception and later views are not checked.
        int missingId = R.id.layout_first;
        ConstraintLayout firstOptionLayout = view.findViewById(R.id.layout_first);
        if (firstOptionLayout != null) {
            missingId = R.id.layout_second;
            ConstraintLayout secondOptionLayout = view.findViewById(R.id.layout_second);
            if (secondOptionLayout != null) {
                missingId = R.id.first_option_image;
                ImageView firstOptionImage = view.findViewById(R.id.first_option_image);
                if (firstOptionImage != null) {
                    missingId = R.id.second_option_image;
                    ImageView secondOptionImage = view.findViewById(R.id.second_option_image);
                    if (secondOptionImage != null) {
                        missingId = R.id.primary_label;
                        TextView tvCancel = view.findViewById(R.id.primary_label);
                        if (tvCancel != null) {
                            missingId = R.id.first_option_text;
                            TextView firstOptionText = view.findViewById(R.id.first_option_text);
                            if (firstOptionText != null) {
                                missingId = R.id.second_option_text;
                                TextView secondOptionText = view.findViewById(R.id.second_option_text);
                                if (secondOptionText != null) {
                                    missingId = R.id.view_first;
                                    View divider = view.findViewById(R.id.view_first);
                                    if (divider != null) {
                                        missingId = R.id.second_divider;
                                        View secondDivider = view.findViewById(R.id.second_divider);
                                        if (secondDivider != null) {
                                            missingId = R.id.third_divider;
                                            View thirdDivider = view.findViewById(R.id.third_divider);
                                            if (thirdDivider != null) {
                                                // Reached only when none of the ten lookups returned
                                                // null.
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
        // getResourceName gives the id's full package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void loadData() {
        // gravity BOTTOM with MATCH_PARENT width makes the dialog span the screen's lower edge;
        // ColorDrawable(0) is fully transparent, so the layout supplies any visible background.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams windowLayoutParams = dialogWindow.getAttributes();
        windowLayoutParams.gravity = Gravity.BOTTOM;
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(windowLayoutParams);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void observeData() {
        // Each click listener is built with this dialog instance; what a click does is up to those
        // listener classes.
        binding.layoutFirst.setOnClickListener(new SubmitPhotoClickListener(this));
        binding.layoutSecond.setOnClickListener(new SecondChoiceClickListener(this));
        binding.text.setOnClickListener(new CancelClickListener(this));
    }

}
