/*
 * Binds a progress dialog layout, exposing its root, cancel button, icon, progress bar and message
 * text. The cameraIcon and title arguments are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ProgressDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button cancelButton;

  public final ImageView iconImage;

  public final ProgressBar progressBar;

  public final TextView messageText;

  /**
   * The two ImageView arguments differ only by position: the second, icon, becomes iconImage, and
   * the first, cameraIcon, gets no field.
   */
  public ProgressDialogBinding(LinearLayout rootView, Button cancel, ImageView cameraIcon,
      ImageView icon, ProgressBar progressBar, TextView message, TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancel;
    this.iconImage = icon;
    this.progressBar = progressBar;
    this.messageText = message;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
