package app.mvvm.listener;

import android.view.View;

import app.util.ImageFileUtils;

import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ModifyFormatActivity;

/**
 * A screen's footer or confirm button; the selector picks the screen:
 * 5 ModifyFormatActivity - the photo is written again in the chosen format.
 */
public final class PreviewFooterClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int type;

    public PreviewFooterClickListener(BaseActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 5: {
                final ModifyFormatActivity a = (ModifyFormatActivity) activity;
                final String format = a.selectedFormat;
                a.fileSuffix = "." + format;
                a.fileName = "format_" + System.currentTimeMillis() + a.fileSuffix;
                a.outputPath = a.tempDir + "/" + a.fileName;
                a.showLoading(true);
                a.cuttingResultViewModel.writeFile(() -> ImageFileUtils.convert(a.localPicPath, format, a.outputPath));
                break;
            }
            default:
                break;
        }
    }
}
