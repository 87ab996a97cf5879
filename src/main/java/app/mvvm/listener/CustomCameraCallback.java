/*
 * Handles camera events for CustomCameraActivity. It resets zoom when the camera opens. When a
 * picture is taken, it stores a timestamped path in the activity's filePath and writes the
 * captured bytes there. Close, error and orientation events do nothing.
 */
package app.mvvm.listener;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraUtils;
import com.otaliastudios.cameraview.PictureResult;
import com.prilario.gmidphoto.mvvm.view.activity.CustomCameraActivity;

import app.databinding.CameraActivityBinding;
import app.util.DateFormatType;
import app.util.TimeUtils;

import java.io.File;

/**
 * 拍照回调
 */
public class CustomCameraCallback extends CameraListener {

    public final CustomCameraActivity activity;

    public CustomCameraCallback(CustomCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraOpened(CameraOptions options) {
        // Zoom is reset to 0 only when the camera supports zoom.
        if (options.isZoomSupported()) {
            // Zoom 0 is the camera's widest setting, so each opening starts unzoomed.
            activity.binding.cameraView.setZoom(0.0F);
        }
    }

    @Override
    public void onCameraClosed() {
    }

    @Override
    public void onCameraError(CameraException exception) {
    }

    @Override
    public void onOrientationChanged(int orientation) {
    }

    @Override
    public void onPictureTaken(PictureResult result) {
        result.toString();

        // filePath is set before the write starts, so the activity already holds the path when the
        // write callback fires. storageDir must be set beforehand.
        activity.filePath = activity.storageDir + "/证件照-" + TimeUtils.formatNow(DateFormatType.ALL_TIME_HMS) + ".png";

        File file = new File(activity.filePath);
        WrappedMessageHolder callback = new WrappedMessageHolder(this);
        // The bytes are written as the camera returned them; the .png name does not convert them.
        byte[] data = result.getData();
        // 将图片文件写入到手机文件当中; the callback runs on the calling thread's looper.
        CameraUtils.writeToFile(data, file, callback);
    }
}
