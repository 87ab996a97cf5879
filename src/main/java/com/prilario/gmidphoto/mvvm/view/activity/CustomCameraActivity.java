/*
 * Hosts a full-screen photo capture screen on a CameraView with a three-way flash picker, a
 * capture button and two buttons that close the screen. The binding is assembled by hand from the
 * inflated layout, and the flash mode is an int kept both in a field and in shared preferences so
 * the last choice comes back on the next launch. Setup reads the stored mode and pushes it to the
 * camera and the flash icon, then registers the click handlers. Clicks either change the mode,
 * which is applied and stored again, or start a capture whose result goes to the
 * CustomCameraCallback added during setup.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.CameraActivityBinding;
import app.mvvm.listener.CustomCameraCallback;
import app.util.LoadingDialog;
import app.util.StoragePaths;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;

// 自定义相机
public class CustomCameraActivity extends BaseActivity<CameraActivityBinding> implements View.OnClickListener {
    public static final String TAG = CustomCameraActivity.class.getSimpleName();

    /**
     * Temp directory for captures; initViews creates it on the fly if it is missing, so later
     * writes there do not fail on a missing folder.
     */
    public String storageDir = StoragePaths.tempDir;
    /**
     * Flash mode code: 0 is off, 1 is on, 2 is auto. It is stored under "flash_type" in the
     * "sp_store_iphoto" preferences, and every mode change must be followed by applyFlashMode so
     * the camera, the icon and the stored value stay in step.
     */
    public int flashType;
    public String filePath;

    /**
     * Builds the binding by looking up each required child in turn, so a missing view is caught
     * here rather than as a null later. Before each lookup, id is set to the view being sought, so
     * when the nested checks stop, id names the first missing view. For example, if layout_bottom
     * is absent, id is still R.id.layout_bottom when the exception is built.
     */
    @Override
    public CameraActivityBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_custom_camera, null, false);
        int id = R.id.camera_view;
        CameraView cameraView = (CameraView) view.findViewById(R.id.camera_view);
        if (cameraView != null) {
            id = R.id.layout_top;
            ConstraintLayout layoutTop = (ConstraintLayout) view.findViewById(R.id.layout_top);
            if (layoutTop != null) {
                id = R.id.layout_bottom;
                ConstraintLayout layoutBottom = (ConstraintLayout) view.findViewById(R.id.layout_bottom);
                if (layoutBottom != null) {
                    id = R.id.flash_icon;
                    ImageView flashIcon = (ImageView) view.findViewById(R.id.flash_icon);
                    if (flashIcon != null) {
                        id = R.id.back_button;
                        ImageView backButton = (ImageView) view.findViewById(R.id.back_button);
                        if (backButton != null) {
                            id = R.id.expand_button;
                            ImageView expandButton = (ImageView) view.findViewById(R.id.expand_button);
                            if (expandButton != null) {
                                id = R.id.auto_flash_button;
                                ImageView autoFlashButton = (ImageView) view.findViewById(R.id.auto_flash_button);
                                if (autoFlashButton != null) {
                                    id = R.id.off_flash_button;
                                    ImageView offFlashButton = (ImageView) view.findViewById(R.id.off_flash_button);
                                    if (offFlashButton != null) {
                                        id = R.id.on_flash_button;
                                        ImageView onFlashButton = (ImageView) view.findViewById(R.id.on_flash_button);
                                        if (onFlashButton != null) {
                                            id = R.id.capture_button;
                                            ImageView captureButton = (ImageView) view.findViewById(R.id.capture_button);
                                            if (captureButton != null) {
                                                id = R.id.option_button;
                                                ImageView optionButton = (ImageView) view.findViewById(R.id.option_button);
                                                if (optionButton != null) {
                                                    return new CameraActivityBinding((ConstraintLayout) view, cameraView,
                                                            layoutTop, layoutBottom, flashIcon, backButton, expandButton,
                                                            autoFlashButton, offFlashButton, onFlashButton, captureButton,
                                                            optionButton);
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
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Uses binding views throughout, so the binding has to exist before this runs.
     */
    @Override
    public void initViews() {
        if (!StoragePaths.fileExists(storageDir)) {
            StoragePaths.createDir(storageDir);
        }
        // Default 0 means the flash starts off when nothing has been stored yet.
        flashType = context.getSharedPreferences("sp_store_iphoto", Context.MODE_PRIVATE)
                .getInt("flash_type", 0);
        ((CameraActivityBinding) binding).cameraView.setLifecycleOwner(this);
        ((CameraActivityBinding) binding).cameraView.addCameraListener(new CustomCameraCallback(this));
        // Called only after the listener and lifecycle owner are set, so the restored mode reaches
        // both the camera and the icon. It also writes the value that was just read back to
        // preferences.
        applyFlashMode();

        // Both bounds must hold together: a picture size qualifies only if it is at least 3096
        // wide and 4128 high, so a 4000x3000 size would be rejected.
        SizeSelector pictureSize = SizeSelectors.and(SizeSelectors.minWidth(3096), SizeSelectors.minHeight(4128));
        ((CameraActivityBinding) binding).cameraView.setPictureSize(pictureSize);
    }

    /**
     * Every button routes to the single onClick switch below, which branches on the view id.
     */
    @Override
    public void initData() {
        ((CameraActivityBinding) binding).expandButton.setOnClickListener(this);
        ((CameraActivityBinding) binding).flashIcon.setOnClickListener(this);
        ((CameraActivityBinding) binding).offFlashButton.setOnClickListener(this);
        ((CameraActivityBinding) binding).onFlashButton.setOnClickListener(this);
        ((CameraActivityBinding) binding).autoFlashButton.setOnClickListener(this);
        ((CameraActivityBinding) binding).optionButton.setOnClickListener(this);
        ((CameraActivityBinding) binding).captureButton.setOnClickListener(this);
        ((CameraActivityBinding) binding).backButton.setOnClickListener(this);
    }

    @Override
    public void initListeners() {

    }

    /**
     * Maps the mode code to the camera flash setting and the matching icon, then saves the code. A
     * value outside 0 to 2 matches no case, so the camera and the icon stay as they were, but the
     * value is still stored.
     */
    public final void applyFlashMode() {
        switch (flashType) {
            case 0:
                ((CameraActivityBinding) binding).cameraView.setFlash(Flash.OFF);
                ((CameraActivityBinding) binding).flashIcon.setImageResource(R.mipmap.photo_flash_off_normal);
                break;
            case 1:
                ((CameraActivityBinding) binding).cameraView.setFlash(Flash.ON);
                ((CameraActivityBinding) binding).flashIcon.setImageResource(R.mipmap.photo_flash_on_normal);
                break;
            case 2:
                ((CameraActivityBinding) binding).cameraView.setFlash(Flash.AUTO);
                ((CameraActivityBinding) binding).flashIcon.setImageResource(R.mipmap.photo_flash_auto_normal);
                break;
        }
        Context context = this.context;
        int flashType = this.flashType;
        // commit() writes synchronously on the calling thread, so the stored mode is already saved
        // when this method returns.
        SharedPreferences sp = context.getSharedPreferences("sp_store_iphoto", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("flash_type", flashType);
        edit.commit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The flash icon only reveals the three choices; nothing changes until one of them is
            // tapped.
            case R.id.flash_icon:
                ((CameraActivityBinding) binding).autoFlashButton.setVisibility(View.VISIBLE);
                ((CameraActivityBinding) binding).onFlashButton.setVisibility(View.VISIBLE);
                ((CameraActivityBinding) binding).offFlashButton.setVisibility(View.VISIBLE);
                break;
            case R.id.off_flash_button:
                ((CameraActivityBinding) binding).autoFlashButton.setVisibility(View.GONE);
                ((CameraActivityBinding) binding).onFlashButton.setVisibility(View.GONE);
                ((CameraActivityBinding) binding).offFlashButton.setVisibility(View.GONE);
                // Each choice hides all three options again before applying, so the picker closes
                // whichever mode is picked.
                flashType = 0;
                applyFlashMode();
                break;
            case R.id.on_flash_button:
                ((CameraActivityBinding) binding).autoFlashButton.setVisibility(View.GONE);
                ((CameraActivityBinding) binding).onFlashButton.setVisibility(View.GONE);
                ((CameraActivityBinding) binding).offFlashButton.setVisibility(View.GONE);
                flashType = 1;
                applyFlashMode();
                break;
            case R.id.auto_flash_button:
                ((CameraActivityBinding) binding).autoFlashButton.setVisibility(View.GONE);
                ((CameraActivityBinding) binding).onFlashButton.setVisibility(View.GONE);
                ((CameraActivityBinding) binding).offFlashButton.setVisibility(View.GONE);
                flashType = 2;
                applyFlashMode();
                break;
            case R.id.capture_button:
                // The dialog goes up before takePicture because the picture arrives asynchronously
                // through the camera listener registered in initViews.
                LoadingDialog.show(this, "正在改善画质...");
                ((CameraActivityBinding) binding).cameraView.takePicture();
                break;
            // The back and expand buttons share one path and both close this screen.
            case R.id.back_button:
            case R.id.expand_button:
                removeFromStack();
                break;
        }
    }

}
