/*
 * A two-button confirmation dialog built on the dialog style. Its title, content and button texts
 * are read from public fields when onCreate runs. Each button reports to an OnConfirmListener and
 * then closes the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.prilario.gmidphoto.R;

public class ConfirmDialog
        extends Dialog
        implements View.OnClickListener {

    public TextView confirmView;
    public TextView cancelView;
    public TextView titleView;
    public TextView contentView;
    /**
     * These four strings are applied only in onCreate, so they must be set before the dialog is
     * first shown; a null or empty value keeps the layout's own text.
     */
    public String title;
    public String content;
    public String confirmText;
    public String cancelText;

    public OnConfirmListener listener;

    public interface OnConfirmListener {
        void onCancel();

        void onConfirm();
    }

    public ConfirmDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    public void onClick(View v) {
        // rc is the cancel view and lc the confirm view, matching the assignments in onCreate; the
        // callback runs before dismiss(), and a missing listener just dismisses.
        switch (v.getId()) {
            case R.id.rc:
                if (listener != null) listener.onCancel();
                dismiss();
                break;
            case R.id.lc:
                if (listener != null) listener.onConfirm();
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_constraint_dialog);

        titleView = findViewById(R.id.g4);
        contentView = findViewById(R.id.g1);
        confirmView = findViewById(R.id.lc);
        cancelView = findViewById(R.id.rc);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        if (!TextUtils.isEmpty(title)) titleView.setText(title);
        if (!TextUtils.isEmpty(content)) contentView.setText(content);
        if (!TextUtils.isEmpty(confirmText)) confirmView.setText(confirmText);
        if (!TextUtils.isEmpty(cancelText)) cancelView.setText(cancelText);

        // The window is centered and stretched to full screen width.
        WindowManager.LayoutParams windowLayoutParams = getWindow().getAttributes();
        windowLayoutParams.gravity = Gravity.CENTER;
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(windowLayoutParams);
    }

    public void setOnClickBottomListener(OnConfirmListener listener) {
        this.listener = listener;
    }

}
