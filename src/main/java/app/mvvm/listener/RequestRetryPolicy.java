package app.mvvm.listener;

import android.text.TextUtils;

import app.ui.dialog.MessageDialog;

import io.reactivex.functions.Consumer;

import top.zibin.luban.CompressionPredicate;

/**
 * Small callbacks that need no screen; the selector picks the caller:
 * 3 ExportActivity - the export-success MessageDialog's button (the dialog closes itself);
 * 5 PrintSettingActivity - error of the template download (nothing to show, the template stays
 *   empty);
 * 8 ToolPreviewActivity - compression filter that skips empty paths and GIF files.
 */
public final class RequestRetryPolicy implements MessageDialog.OnClickBottomListener, Consumer<Throwable>,
        CompressionPredicate {
    public final int type;

    public RequestRetryPolicy(int type) {
        this.type = type;
    }

    @Override
    public void onPositiveClick() {
    }

    @Override
    public void accept(Throwable throwable) {
        if (type == 5) {
            throwable.printStackTrace();
        }
    }

    @Override
    public boolean apply(String path) {
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
