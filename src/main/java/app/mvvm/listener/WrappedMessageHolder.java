package app.mvvm.listener;

import com.otaliastudios.cameraview.FileCallback;

import app.util.ToastUtils;

import java.io.File;

import top.zibin.luban.Luban;

/**
 * Receives the written camera photo and compresses it into the camera's storage directory;
 * CameraCaptureCallback then returns the result. The holder's reference is final and set only here.
 */
public final class WrappedMessageHolder implements FileCallback {
    public final CustomCameraCallback data;

    public WrappedMessageHolder(CustomCameraCallback data) {
        this.data = data;
    }

    /**
     * A null file means the write failed: the loading dialog closes and a toast shows.
     */
    @Override
    public void onFileReady(File file) {
        if (file == null) {
            data.activity.dismissLoading();
            ToastUtils.showErrorToast(data.activity, "\u672a\u77e5\u9519\u8bef\uff0c\u8bf7\u91cd\u8bd5\uff01");
            return;
        }
        Luban.with(data.activity)
                .load(file)
                .ignoreBy(2048)
                .setTargetDir(data.activity.storageDir)
                .filter(NonGifFilter.INSTANCE)
                .setCompressListener(new CameraCaptureCallback(data))
                .launch();
    }
}
