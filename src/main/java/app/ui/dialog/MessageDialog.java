package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.prilario.gmidphoto.R;

/**
 * 提示对话框: a title, a message, an optional grey tip under it and one button. The texts are read
 * when the dialog is first shown, so set them before show(). The button closes the dialog after
 * telling the listener.
 */
public class MessageDialog extends Dialog {

    public String title;
    public String message;
    public String messageTip;
    /**
     * Button text; the first one set of confirmText, messageBtn and leftText is used.
     */
    public String confirmText;
    public String messageBtn;
    public String leftText;

    public OnClickBottomListener listener;

    public interface OnClickBottomListener {
        void onPositiveClick();
    }

    public MessageDialog(Context context) {
        super(context);
    }

    public void setOnClickBottomListener(OnClickBottomListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView titleView = findViewById(R.id.message_dialog_title);
        TextView messageView = findViewById(R.id.message_dialog_message);
        TextView tipView = findViewById(R.id.message_dialog_tip);
        TextView buttonView = findViewById(R.id.message_dialog_button);
        show(titleView, title);
        show(messageView, message);
        show(tipView, messageTip);
        String button = !TextUtils.isEmpty(confirmText) ? confirmText
                : !TextUtils.isEmpty(messageBtn) ? messageBtn : leftText;
        if (!TextUtils.isEmpty(button)) {
            buttonView.setText(button);
        }
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositiveClick();
                }
                dismiss();
            }
        });
    }

    // An empty text hides its line.
    private static void show(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
        }
    }
}
