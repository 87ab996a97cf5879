package app.mvvm.listener;

import com.prilario.gmidphoto.mvvm.view.activity.ExportActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hears the uploads that follow an export. When they end, with or without an error, the step log
 * is submitted and the export-success dialog shows: the file is already saved on the phone.
 */
public final class UploadObserver implements Observer<Object> {
    public final ExportActivity activity;
    public final Observable[] calls;
    public int uploaded;

    public UploadObserver(ExportActivity activity, Observable[] calls) {
        this.activity = activity;
        this.calls = calls;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        uploaded++;
    }

    @Override
    public void onError(Throwable e) {
        activity.stepLog.add("step3-上传失败:" + e.getMessage());
        finish();
    }

    @Override
    public void onComplete() {
        activity.stepLog.add("step3-上传完成" + uploaded + "/" + calls.length);
        finish();
    }

    private void finish() {
        activity.submitExport("11100001");
        activity.showExportDialog();
    }
}
