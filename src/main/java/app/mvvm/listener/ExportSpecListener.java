package app.mvvm.listener;

import app.ui.dialog.ExportSpecFragment;

import com.prilario.gmidphoto.mvvm.view.activity.ExportActivity;

import java.util.ArrayList;

/**
 * "Export now" choice of ExportActivity: switches to the chosen output and exports it at once,
 * with a fresh step log.
 */
public final class ExportSpecListener implements ExportSpecFragment.OnClickExportListener {
    public final ExportActivity activity;

    public ExportSpecListener(ExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExport(String exportMode) {
        activity.exportMode = exportMode;
        activity.setTabSelected(exportMode);
        activity.stepLog = new ArrayList<>();
        activity.pendingMode = exportMode;
        activity.startExport();
    }
}
