/*
 * Builds an AlertDialog holding two digit fields, then on show takes over its positive button so
 * each tap runs confirm, which validates both texts and dismisses only when they pass; a failing
 * entry leaves the dialog open with an error toast.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.util.ToastUtils;

import com.prilario.gmidphoto.R;

/**
 * The cutting screen's custom size: width and height in pixels, each 1 to 10000; a valid pair
 * goes to the listener and closes the dialog.
 */
public class CustomCuttingDialogFragment extends DialogFragment {

    public interface OnClickCustomCuttingListener {
        void onConfirm(int widthPx, int heightPx);
    }

    public OnClickCustomCuttingListener listener;
    /**
     * Set in onCreateDialog; confirm reads them, so it needs the dialog created first.
     */
    public EditText widthEdit;
    public EditText heightEdit;

    public void setOnClickCustomCuttingListener(OnClickCustomCuttingListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        widthEdit = numberEdit(getString(R.string.custom_width_hint));
        heightEdit = numberEdit(getString(R.string.custom_height_hint));
        layout.addView(widthEdit);
        layout.addView(heightEdit);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.custom_cutting_title)
                .setView(layout)
                .setPositiveButton(R.string.dialog_confirm, null)
                .create();
        // With a null positive handler and a listener set after show, AlertDialog's own
        // dismiss-on-click is bypassed, letting confirm decide when to close.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> confirm()));
        return dialog;
    }

    private EditText numberEdit(String hint) {
        EditText edit = new EditText(requireContext());
        edit.setHint(hint);
        // Shows a digit keyboard; valid still checks the text itself.
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        return edit;
    }

    public void confirm() {
        String width = widthEdit.getText().toString().trim();
        String height = heightEdit.getText().toString().trim();
        if (!valid(width) || !valid(height)) {
            ToastUtils.showErrorToast(requireContext(), getString(R.string.custom_size_invalid));
            return;
        }
        // With no listener set, a valid pair still closes the dialog.
        if (listener != null) {
            listener.onConfirm(Integer.parseInt(width), Integer.parseInt(height));
        }
        dismiss();
    }

    /**
     * The five-digit cap runs before parseInt, so long digit strings never overflow int; for
     * example "00012" passes as 12, while "0" and "10001" fail.
     */
    private static boolean valid(String value) {
        return !TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value) && value.length() <= 5
                && Integer.parseInt(value) >= 1 && Integer.parseInt(value) <= 10000;
    }
}
