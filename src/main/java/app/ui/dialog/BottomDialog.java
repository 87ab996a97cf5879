package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.prilario.gmidphoto.R;

/**
 * 底部对话框: a sheet at the bottom with a title, a message (or content / url), an optional second
 * line and two buttons. The texts are read when the dialog is first shown, so set them before
 * show(). Either button closes the dialog after telling the listener: the left one calls
 * onCancel, the right one onConfirm. A button without text is hidden.
 */
public class BottomDialog extends Dialog {

    public String title;
    public String message;
    public String content;
    public String url;
    /** Second line under the message. */
    public String messageDoit;
    /** Left button text; the first one set of cancelText, leftText and messageBtnCancel is used. */
    public String cancelText;
    public String leftText;
    public String messageBtnCancel;
    /** Right button text; the first one set of confirmText, rightText and messageBtn is used. */
    public String confirmText;
    public String rightText;
    public String messageBtn;

    public OnClickBottomListener listener;

    /**
     * Both callbacks do nothing unless overridden.
     */
    public interface OnClickBottomListener {
        default void onConfirm() {
        }

        default void onCancel() {
        }
    }

    /**
     * A listener for both buttons, under either pair of names: onCancel / onConfirm or
     * onLeftClick / onRightClick.
     */
    public interface OnBottomClickListener extends OnClickBottomListener {
        @Override
        default void onConfirm() {
            onRightClick();
        }

        @Override
        default void onCancel() {
            onLeftClick();
        }

        default void onLeftClick() {
        }

        default void onRightClick() {
        }
    }

    public BottomDialog(Context context) {
        super(context);
    }

    public void setOnClickBottomListener(OnClickBottomListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        show((TextView) findViewById(R.id.bottom_dialog_title), title);
        show((TextView) findViewById(R.id.bottom_dialog_message), firstOf(message, content, url));
        show((TextView) findViewById(R.id.bottom_dialog_tip), messageDoit);
        TextView cancelView = findViewById(R.id.bottom_dialog_cancel);
        TextView confirmView = findViewById(R.id.bottom_dialog_confirm);
        String cancel = firstOf(cancelText, leftText, messageBtnCancel);
        String confirm = firstOf(confirmText, rightText, messageBtn);
        // Without any button text the dialog still gets a single confirm button to close it.
        if (TextUtils.isEmpty(cancel) && TextUtils.isEmpty(confirm)) {
            confirm = getContext().getString(R.string.dialog_ok);
        }
        show(cancelView, cancel);
        show(confirmView, confirm);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    private static String firstOf(String... texts) {
        for (String text : texts) {
            if (!TextUtils.isEmpty(text)) {
                return text;
            }
        }
        return null;
    }

    // An empty text hides its view.
    private static void show(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
        }
    }
}
