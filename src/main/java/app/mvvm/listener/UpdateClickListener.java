/*
 * On a tap, makes sure UpdateActivity's APK directory exists, creating it if it is missing, and
 * only then starts the download, so the downloaded file has a folder to go into.
 */
package app.mvvm.listener;

import android.view.View;

import com.prilario.gmidphoto.mvvm.view.activity.UpdateActivity;

import app.util.StoragePaths;

public final class UpdateClickListener implements View.OnClickListener {
  public final UpdateActivity activity;

  @Override
  public final void onClick(View view) {
      UpdateActivity updateActivity = this.activity;
      if (!StoragePaths.fileExists(updateActivity.apkDir)) {
          StoragePaths.createDir(updateActivity.apkDir);
      }
      updateActivity.startDownload();
  }

   public UpdateClickListener(UpdateActivity updateActivity) {
       this.activity = updateActivity;
   }
}
