package app.mvvm.listener;

import android.os.Handler;

import com.prilario.gmidphoto.mvvm.view.activity.CustomCameraActivity;

import app.databinding.CameraActivityBinding;
import app.util.DateFormatType;

import java.io.File;

/**
 * 拍照回调
 */
public class CustomCameraCallback extends c.g.a.b_2 {

    public final CustomCameraActivity activity;

    public CustomCameraCallback(CustomCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(c.g.a.d_2 options) {
        // Zoom is reset to 0 only when options.k is set.
        if (options.k) {
            ((CameraActivityBinding) activity.binding).cameraView.setZoom(0.0F);
        }
    }

    @Override
    public void a() {
    }

    @Override
    public void b(c.g.a.a_2 exception) {
    }

    @Override
    public void d(int orientation) {
    }

    @Override
    public void e(c.g.a.l_2 result) {
        result.toString();

        // The path is stored on the activity before the write starts, so later steps can read it.
        activity.filePath = activity.storageDir + "/证件照-" + b.u.r.S(DateFormatType.ALL_TIME_HMS) + ".png";

        File file = new File(activity.filePath);
        WrappedMessageHolder callback = new WrappedMessageHolder(this);
        byte[] data = result.a;
        // Created on the calling thread, so it is bound to that thread's looper.
        Handler handler = new Handler();
        // 将图片文件写入到手机文件当中
        c.g.a.r.g_2.a(new c.g.a.e_2(data, file, handler, callback));
    }
}
