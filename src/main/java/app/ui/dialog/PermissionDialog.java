/*
 * Shows a non-cancelable, centered dialog about permissions. Tapping the image view dismisses it.
 * Tapping the tertiary_label view dismisses it and opens this app's system details settings
 * screen, using the activity taken from an ActivityHolder listener. initListeners registers the
 * click handlers on the bound image and text views, and observeData does nothing.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.base.ActivityHolder;
import app.base.BaseDialogFragment;
import app.databinding.FrameImageTextBinding;

import com.prilario.gmidphoto.R;

@SuppressLint("ValidFragment")
public class PermissionDialog extends BaseDialogFragment implements View.OnClickListener {

    public PermissionDialogListener listener;

    /**
     * Inflates frame_image_text and looks up one ImageView, then three TextViews, in order. id
     * tracks the current lookup so the exception names the first missing view, and the root must
     * be a FrameLayout.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.frame_image_text, container, false);
        int id = R.id.image;
        ImageView image = (ImageView) view.findViewById(R.id.image);
        if (image != null) {
            id = R.id.text_second;
            TextView secondText = (TextView) view.findViewById(R.id.text_second);
            if (secondText != null) {
                id = R.id.tertiary_label;
                TextView thirdText = (TextView) view.findViewById(R.id.tertiary_label);
                if (thirdText != null) {
                    id = R.id.fourth_text;
                    TextView fourthText = (TextView) view.findViewById(R.id.fourth_text);
                    if (fourthText != null) {
                        return new FrameImageTextBinding((FrameLayout) view, image, secondText, thirdText, fourthText);
                    }
                }
            }
        }
        // 布局中缺少必需的控件
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Being non-cancelable, the dialog ignores the back key and outside touches and can only be
     * left through the handled views.
     */
    @Override
    public void initViews() {
        //是否点击空白区域取消显示,false不取消,true取消
        setCancelable(false);
    }

    @Override
    public void observeData() {

    }

    @Override
    public void initListeners() {
        ((FrameImageTextBinding) binding).image.setOnClickListener(this);
        ((FrameImageTextBinding) binding).text.setOnClickListener(this);
    }

    /**
     * getDialog() must be non-null when this runs. Width and gravity take effect only after
     * setAttributes writes them back to the window.
     */
    @Override
    public void loadData() {
        // 1.得到当前Dialog显示的Window, 得到Window才能得到LayoutParams
        Window window = getDialog().getWindow();
        // 2.得到Window关联的LayoutParams
        WindowManager.LayoutParams wl = window.getAttributes();
        // 3.设置对话框的重力位置
        wl.gravity = Gravity.CENTER;
        // 4.设置宽度
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 5.更新设置
        window.setAttributes(wl);
        // 6.设置背景为透明
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Acts only on the image and tertiary_label ids; other ids fall through.
        switch (v.getId()) {
            case R.id.image:
                dismiss();
                if (listener != null) {
                    ActivityHolder holder = (ActivityHolder) listener;
                }
                break;
            // With no listener, the dialog just closes. Otherwise the listener must extend
            // ActivityHolder, or the cast throws ClassCastException.
            case R.id.tertiary_label:
                //跳转到应用的权限设置页面
                dismiss();
                if (listener != null) {
                    Activity activity = ((ActivityHolder) listener).activity;
                    // The APPLICATION_DETAILS_SETTINGS action, given a package: URI built from the
                    // activity's own package name, opens the system details page for this app.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    // If no activity handles the intent, startActivity throws. The catch only
                    // prints the stack trace, so the dialog stays closed and no screen opens.
                    try {
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Must receive an ActivityHolder subclass for the settings action to work; otherwise both
     * clicks only dismiss.
     */
    public void setOnClickAgreementListener(PermissionDialogListener agreementListener) {
        this.listener = agreementListener;
    }

    /**
     * Declares no methods; onClick reaches the activity by casting to ActivityHolder.
     */
    public interface PermissionDialogListener {

    }
}
