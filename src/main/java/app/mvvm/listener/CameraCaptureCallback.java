/*
 * Receives the result of a Luban image compression for the custom camera screen and reports it
 * through that screen's activity. On success, the compressed file's absolute path and name become
 * the activity's result, and the activity is removed from its stack. A failure leaves the activity
 * open. Both paths first dismiss the activity's loading indicator.
 */
package app.mvvm.listener;

import android.app.Activity;
import android.content.Intent;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.view.activity.CustomCameraActivity;

import java.io.File;

import top.zibin.luban.OnCompressListener;

// 相机回调
public class CameraCaptureCallback implements OnCompressListener {
    /**
     * Wrapper whose activity field is the camera screen that both callbacks act on.
     */
    public final CustomCameraCallback holder;

    @Override
    public void onStart() {
    }

    /**
     * A compression failure ends the loading with a toast; the activity stays open and sets no result.
     */
    @Override
    public void onError(Throwable e) {
        CustomCameraActivity activity = holder.activity;
        activity.dismissLoading();
        ToastUtils.showErrorToast(activity, "\u672a\u77e5\u9519\u8bef\uff0c\u8bf7\u91cd\u8bd5\uff01");
    }

    @Override
    public void onSuccess(File resultFile) {
        holder.activity.dismissLoading();
        // The path is written to the activity first and read back for the result intent, so the
        // activity also keeps the compressed file's path.
        holder.activity.filePath = resultFile.getAbsolutePath();
        String fileName = resultFile.getName();
        String filePath = holder.activity.filePath;
        Intent intent2 = new Intent();
        intent2.putExtra("originalPicPath", holder.activity.filePath);
        intent2.putExtra("file_name", fileName);
        // The caller gets RESULT_OK with the extras originalPicPath and file_name, then
        // removeFromStack takes the screen away.
        holder.activity.setResult(Activity.RESULT_OK, intent2);
        holder.activity.removeFromStack();
    }

    public CameraCaptureCallback(CustomCameraCallback observer) {
        this.holder = observer;
    }
}
