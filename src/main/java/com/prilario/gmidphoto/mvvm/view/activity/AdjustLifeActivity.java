/*
 * Lets the user rotate and crop a print image and save the result at a fixed target size.
 * initViews takes the shared PrintLifeBean from the application, reads the target width and height
 * from the sizeBean JSON extra, and derives the crop size by taking padding off each side. It then
 * posts AdjustPostRunnable on the layout, so that the runnable runs on the UI thread once the view
 * is attached. createBinding inflates the layout and fails at once if a required view is missing.
 * Button clicks either turn the crop view by 90 degrees or start cropAndSaveImage with a
 * CropCallback. transformListener fades the image in when it loads and shows a blocking error
 * dialog when loading fails.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.base.BaseApplication;
import com.prilario.gmidphoto.mvvm.model.PrintLifeBean;
import com.prilario.gmidphoto.mvvm.model.SizeBean;
import com.prilario.gmidphoto.widget.ucrop.MyGestureCropImageView;
import com.yalantis.ucrop.view.TransformImageView;

import java.util.ArrayList;
import java.util.List;

import app.mvvm.listener.AdjustPostRunnable;
import app.mvvm.listener.CropCallback;
import app.util.ToastUtils;
import app.databinding.ActivityAdjustLifeBinding;
import app.ui.dialog.MessageDialog;
import app.mvvm.listener.ItemClickListener;
import app.util.JsonUtils;
import app.util.BitmapUtils;
import app.util.FileUtils;
import app.util.ViewUtils;

public class AdjustLifeActivity extends BaseActivity implements View.OnClickListener {
    public Bitmap srcBitmap;
    public PrintLifeBean printLifeBean;
    /**
     * Holds the value returned by FileUtils.getFileSuffix for the image path, not the path itself.
     */
    public String filePath; //文件后缀
    public Uri imageUri;
    /**
     * Replaced by the parsed sizebig list; index 0 is the target width and index 1 is the target
     * height.
     */
    public List<Integer> sizeList = new ArrayList<>();
    public int sizeWidth;//图片裁剪宽度
    public int sizeHeight;
    /**
     * Pixels removed from each side of the target size, so the crop area is 2 * padding smaller
     * than the target in each dimension.
     */
    public int padding = 50;
    /**
     * Equals sizeWidth - 2 * padding; it stays 0 when no sizeBean extra is given.
     */
    public int cropWidth; //减少后
    public int cropHeight;
    /**
     * Handed to cropAndSaveImage together with quality 100.
     */
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    public static final int defaultInt = 0;

    /**
     * Reacts to the crop view's image loading. On success it fades the view in, and on failure it
     * shows the error dialog; the rotate and scale callbacks do nothing.
     */
    public final TransformImageView.TransformImageListener transformListener = new TransformImageView.TransformImageListener() {
        @Override
        public final void onLoadComplete() {
            ((ActivityAdjustLifeBinding) binding).cropImage.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
            // Skips the gallery notification while imageUri has not been set.
            if (imageUri != null) {
                BitmapUtils.notifyGallery(context, imageUri);
            }
        }

        @Override
        public final void onLoadFailure(Exception e) {
            // Both texts come from app string resources before being passed to showErrorDialog.
            String title = getResources().getString(2131820927);
            String message = getResources().getString(2131820928);
            showErrorDialog(title, message);
        }

        @Override
        public final void onRotate(float currentAngle) {

        }

        @Override
        public final void onScale(float currentScale) {
        }
    };

    /**
     * Builds a MessageDialog that cannot be dismissed with back or an outside touch, so the user
     * has to use its bottom button. That button's click goes to an ItemClickListener bound to this
     * activity.
     */
    public final void showErrorDialog(String title, String message) {
        MessageDialog dialog = new MessageDialog(context);
        dialog.title = title;
        dialog.message = message;
        dialog.confirmText = getResources().getString(2131821507);
        dialog.setCancelable(false);
        dialog.setOnClickBottomListener(new ItemClickListener(2, this));
        dialog.show();
    }

    @Override
    public final void initData() {
        ((ActivityAdjustLifeBinding) binding).cancelButton.setOnClickListener(this);
        ((ActivityAdjustLifeBinding) binding).titleText.setOnClickListener(this);
        ((ActivityAdjustLifeBinding) binding).rotateButton.setOnClickListener(this);
        ((ActivityAdjustLifeBinding) binding).saveButton.setOnClickListener(this);
    }

    @Override
    public final void initViews() {
        ViewUtils.setStatusBarPadding(((ActivityAdjustLifeBinding) binding).statusBarView);
        BaseApplication baseApplication = BaseApplication.getInstance();
        // The bean is shared through the application singleton. Without it there is no image to
        // adjust, so the activity shows an error toast and leaves before reading any size data.
        printLifeBean = baseApplication.printLifeBean;
        if (printLifeBean == null) {
            ToastUtils.showErrorToast(this, getResources().getString(2131821090));
            goBack();
            return;
        }
        String imagePath = printLifeBean.getImagePath();
        srcBitmap = printLifeBean.getSrcBitmap();
        filePath = FileUtils.getFileSuffix(imagePath);

        String sizeBean = getIntent().getStringExtra("sizeBean");
        // Without the extra, sizeList stays empty and sizeWidth, sizeHeight, cropWidth and
        // cropHeight all keep their default of 0.
        if (!TextUtils.isEmpty(sizeBean)) {
            sizeList = JsonUtils.fromJson(sizeBean, SizeBean.class).getSizebig();
            // sizebig must hold at least two entries, or get throws IndexOutOfBoundsException.
            // Example: [600, 800] gives sizeWidth 600 and sizeHeight 800, so cropWidth = 600 - 100
            // = 500 and cropHeight = 800 - 100 = 700.
            sizeWidth = sizeList.get(0);
            sizeHeight = sizeList.get(1);
            cropWidth = sizeWidth - padding * 2;
            cropHeight = sizeHeight - padding * 2;
        }

        ((ActivityAdjustLifeBinding) binding).layout.post(new AdjustPostRunnable(0, this));
    }

    @Override
    public final ViewBinding createBinding() {
        // The layout is inflated with no parent. Its root must be a LinearLayout, because the root
        // is cast to that type when the binding is built.
        View view = getLayoutInflater().inflate(2131492895, null, false);
        // 逐个查找必需的子视图，缺失时报告对应的资源名
        int missingId = 2131296483;
        // missingId is set just before each lookup. When any lookup returns null, it therefore
        // still holds that view's id for the exception below.
        ConstraintLayout layout = (ConstraintLayout) ToastUtils.findChildViewById(2131296483, view);
        if (layout != null) {
            missingId = 2131296500;
            // This view and the one checked just before bottomView only have to exist; neither of
            // them is stored in the binding.
            if ((ConstraintLayout) ToastUtils.findChildViewById(2131296500, view) != null) {
                missingId = 2131296619;
                MyGestureCropImageView cropImage = (MyGestureCropImageView) ToastUtils.findChildViewById(2131296619, view);
                if (cropImage != null) {
                    missingId = 2131296685;
                    ImageView cancelButton = (ImageView) ToastUtils.findChildViewById(2131296685, view);
                    if (cancelButton != null) {
                        missingId = 2131297087;
                        View statusBarView = ToastUtils.findChildViewById(2131297087, view);
                        if (statusBarView != null) {
                            missingId = 2131297382;
                            TextView titleText = (TextView) ToastUtils.findChildViewById(2131297382, view);
                            if (titleText != null) {
                                missingId = 2131297464;
                                TextView rotateButton = (TextView) ToastUtils.findChildViewById(2131297464, view);
                                if (rotateButton != null) {
                                    missingId = 2131297501;
                                    TextView saveButton = (TextView) ToastUtils.findChildViewById(2131297501, view);
                                    if (saveButton != null) {
                                        missingId = 2131297514;
                                        if ((TextView) ToastUtils.findChildViewById(2131297514, view) != null) {
                                            missingId = 2131297586;
                                            View bottomView = ToastUtils.findChildViewById(2131297586, view);
                                            if (bottomView != null) {
                                                // All ten lookups succeeded; the binding keeps the
                                                // root view plus eight of the children.
                                                return new ActivityAdjustLifeBinding((LinearLayout) view, layout, cropImage,
                                                        cancelButton, statusBarView, titleText, rotateButton, saveButton,
                                                        bottomView);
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
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListeners() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Cancel leaves the screen through goBack.
        if (id == R.id.cancel_button) {
            goBack();
            return;
        }

        if (id == R.id.rotate_button) {
            MyGestureCropImageView cropImage = ((ActivityAdjustLifeBinding) binding).cropImage;
            // Turns the image by 90 degrees about the crop rectangle's centre.
            // setImageToWrapCropBounds(true) then animates the image back so it covers the crop
            // area again, because a turn can leave part of the crop window empty.
            cropImage.postRotate(90f, cropImage.mCropRect.centerX(), cropImage.mCropRect.centerY());
            ((ActivityAdjustLifeBinding) binding).cropImage.setImageToWrapCropBounds(true);
        } else if (id == R.id.save_button) {
            // The toast is shown before cropping starts; the crop result is handled by
            // CropCallback, not by this method.
            ToastUtils.showToast(this, getResources().getString(2131820931));
            ((ActivityAdjustLifeBinding) binding).cropImage.cropAndSaveImage(compressFormat, 100, new CropCallback(AdjustLifeActivity.this));
        }
    }
}
