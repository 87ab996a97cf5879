/*
 * Handles a tap on the log-off button by opening a confirmation dialog. It fills the dialog's
 * title, text and button labels and passes the user's choice to a LogOffCallback for the same
 * LogOffActivity.
 */
package app.mvvm.listener;

import android.view.View;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.view.activity.LogOffActivity;

import app.ui.dialog.ConfirmDialog;

import java.util.Objects;

public final class LogOffClickListener implements View.OnClickListener {
  public final LogOffActivity activity;

  @Override
  public final void onClick(View view) {
      LogOffActivity logOffActivity = this.activity;
      Objects.requireNonNull(logOffActivity);
      // A new dialog is built on every tap, so each tap shows a fresh dialog with its own
      // callback.
      ConfirmDialog confirmDialog = new ConfirmDialog(logOffActivity.context);
      confirmDialog.title = "注销账号";
      confirmDialog.content = logOffActivity.getResources().getString(R.string.log_off_describe);
      confirmDialog.cancelText = logOffActivity.getResources().getString(R.string.cancel);
      confirmDialog.confirmText = logOffActivity.getResources().getString(R.string.log_off_end);
      confirmDialog.setOnClickBottomListener(new LogOffCallback(logOffActivity));
      confirmDialog.show();
  }

   public LogOffClickListener(LogOffActivity logOffActivity) {
       this.activity = logOffActivity;
   }
}
