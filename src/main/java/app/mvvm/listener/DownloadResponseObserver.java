/*
 * Stores the response body of an update download in UpdateActivity.responseBody and then starts
 * downloadTask on a new thread, so the body is already in place before the task begins.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.view.activity.UpdateActivity;

import okhttp3.ResponseBody;

public final class DownloadResponseObserver implements Observer {
  public final UpdateActivity activity;

  @Override
  public final void onChanged(Object obj) {
      UpdateActivity updateActivity = this.activity;
      updateActivity.responseBody = (ResponseBody) obj;
      // Each response starts a new thread that runs downloadTask with this body.
      updateActivity.downloadThread = new Thread(updateActivity.downloadTask);
      updateActivity.downloadThread.start();
  }

   public DownloadResponseObserver(UpdateActivity updateActivity) {
       this.activity = updateActivity;
   }
}
