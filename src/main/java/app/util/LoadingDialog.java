/*
 * Shows one non-cancellable progress dialog with a message, held in a static field so a call made
 * while that field is set does nothing.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.prilario.gmidphoto.R;

/**
 * 加载弹窗，已有弹窗时不再重复显示
 */
public class LoadingDialog {
    public static Dialog dialog;

    public static void show(Context context, String s) {
        // Only a null field lets a new dialog be built, and the message of an existing dialog is
        // not changed.
        if (dialog != null) {
            return;
        }
        //继承风格样式的Dialog
        dialog = new Dialog(context, R.style.customDialogWindowAnim);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.custom_progress_layout);
        dialog.show();
        TextView txt = dialog.findViewById(R.id.tv_load_txt);
        if (txt != null) {
            txt.setText(s);
        }
    }

}
