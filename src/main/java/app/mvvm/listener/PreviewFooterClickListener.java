/*
 * Routes taps from four screens to one action each, picked by the selector fixed at construction;
 * the owner is cast to that selector's screen, so a mismatched pair throws ClassCastException.
 * Clearing history deletes the rows and then reloads the list. The photo picker asks for several
 * images and answers under request code 1000. The format conversion sets the activity's name and
 * path fields before the write starts.
 */
package app.mvvm.listener;

import android.content.Intent;
import android.view.View;

import app.db.DatabaseHolder;
import app.util.ImageFileUtils;

import com.prilario.gmidphoto.mvvm.view.activity.ExamCategoryActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ExamSearchActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ModifyFormatActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PrintPreviewActivity;

/**
 * Click listener of several screens; the selector picks the screen's action.
 * 2: ExamCategoryActivity's back row closes it.
 * 3: ExamSearchActivity's clear button deletes the search history.
 * 8: PrintPreviewActivity's footer picks more photos.
 * 5: ModifyFormatActivity's confirm writes the photo again in the chosen format.
 */
public final class PreviewFooterClickListener implements View.OnClickListener {

    public final Object owner;
    public final int selector;

    public PreviewFooterClickListener(Object owner, int selector) {
        this.owner = owner;
        this.selector = selector;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 2:
                ((ExamCategoryActivity) owner).removeFromStack();
                break;
            case 3: {
                ExamSearchActivity activity = (ExamSearchActivity) owner;
                // Every history row is deleted first, and the reload after it makes the shown list
                // match the emptied table.
                activity.historyViewModel.database.session.historyDao.deleteAll();
                activity.historyViewModel.loadHistory();
                break;
            }
            case 8: {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                // EXTRA_ALLOW_MULTIPLE lets the picker return several images in one pick; they
                // come back in the activity's result handling under request code 1000.
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                ((PrintPreviewActivity) owner).startActivityForResult(intent, 1000);
                break;
            }
            case 5: {
                final ModifyFormatActivity a = (ModifyFormatActivity) owner;
                final String format = a.selectedFormat;
                // With format "png", the suffix is ".png", the name is "format_" plus the current
                // milliseconds plus ".png", and the output path is tempDir, a slash, then that
                // name.
                a.fileSuffix = "." + format;
                a.fileName = "format_" + System.currentTimeMillis() + a.fileSuffix;
                a.outputPath = a.tempDir + "/" + a.fileName;
                a.showLoading(true);
                // format is held in a final local, so the conversion uses the format picked at the
                // tap; localPicPath and outputPath are read from the activity when the lambda
                // runs.
                a.cuttingResultViewModel.writeFile(() -> ImageFileUtils.convert(a.localPicPath, format, a.outputPath));
                break;
            }
            // Any other selector does nothing.
            default:
                break;
        }
    }
}
