/*
 * A centered update prompt that loads an image from the apkUrl field with Glide and offers two
 * clickable views. A click on update_view calls the owner MainActivity's removeFromStack() when
 * the listener's finishAll flag is set. A click on lc opens UpdateActivity with values from the
 * listener's versionInfo. Both branches then dismiss, and both cast the listener to
 * MainActivity.UpdateListener, so it must be of that type.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.view.activity.MainActivity;
import com.prilario.gmidphoto.mvvm.view.activity.UpdateActivity;

public class UpdateDialog
        extends Dialog
        implements View.OnClickListener {

    public ImageView imageView;
    public TextView closeView;
    public ImageView updateView;
    /**
     * Read once in onCreate, so it must be set before the dialog is first shown; null or empty
     * skips the image load.
     */
    public String apkUrl;

    public OnUpdateListener listener;

    public interface OnUpdateListener {

    }

    public UpdateDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_view:
                // Without a listener, both branches only dismiss.
                if (listener != null) {
                    MainActivity.UpdateListener listener = (MainActivity.UpdateListener) this.listener;
                    if (listener.finishAll) listener.owner.removeFromStack();
                }
                dismiss();
                break;
            case R.id.lc:
                if (listener != null) {
                    MainActivity.UpdateListener listener = (MainActivity.UpdateListener) this.listener;
                    Bundle bundle = new Bundle();
                    // UpdateActivity receives the keys url, updateInfo and isAuto; isAuto is
                    // always true from this path.
                    bundle.putString("url", listener.versionInfo.getApkurl());
                    bundle.putString("updateInfo", listener.versionInfo.getDespimgurl());
                    bundle.putBoolean("isAuto", true);
                    listener.owner.openActivityWithBundle(UpdateActivity.class, bundle);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_image_text_dialog);

        imageView = findViewById(R.id.iv);
        closeView = findViewById(R.id.lc);
        updateView = findViewById(R.id.update_view);
        closeView.setOnClickListener(this);
        updateView.setOnClickListener(this);

        if (!TextUtils.isEmpty(apkUrl)) {
            // DiskCacheStrategy.RESOURCE keeps only the decoded, transformed image in the disk
            // cache, not the raw download.
            Glide.with(imageView)
                    .load(apkUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
        }

        // Centered and stretched to full screen width.
        WindowManager.LayoutParams windowLayoutParams = getWindow().getAttributes();
        windowLayoutParams.gravity = Gravity.CENTER;
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(windowLayoutParams);
    }

    public void setOnClickBottomListener(OnUpdateListener listener) {
        this.listener = listener;
    }

}
